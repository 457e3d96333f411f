package jn.zhongaodianli.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Each page brings its own Toolbar and makes it the action bar through setToolBar.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The toolbar becomes the action bar with this title and an Up arrow, which arrives in
     * onOptionsItemSelected as android.R.id.home.
     */
    public void setToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pages that do not handle Up themselves go back to where they were opened from.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
