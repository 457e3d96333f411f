/*
 * Shows the detail page for one customer, whose ID arrives as the "id" extra of the launching
 * intent. onCreate binds the views, asks CustomersOneViewModel for that customer and observes the
 * result, and updateView fills the title, the HTML body and the image. The toolbar's home button
 * returns to MainNavigation on its customer list, and the close item calls exit() on the
 * application instance.
 */
package jn.zhongaodianli.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import jn.zhongaodianli.R;
import jn.zhongaodianli.app.MainApplication;
import jn.zhongaodianli.app.MainConfig;
import jn.zhongaodianli.base.BaseActivity;
import jn.zhongaodianli.entity.CustomersOne;
import jn.zhongaodianli.imageloader.glide.GlideImpl;
import jn.zhongaodianli.viewModel.CustomersOneViewModel;

public class CustomerViewActivity extends BaseActivity {
    public static final String LogShow = "CustomerView";
    TextView mLVinfo, mLVtitle;
    ImageView ivcustomer = null;
    Toolbar toolbar_customerview;
    RelativeLayout layout;

    CustomersOneViewModel customersOneViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_view);

        // Registers this activity with the application instance, the same instance whose exit()
        // the close menu item calls.
        MainApplication.getInstance().addActivity(this);

        toolbar_customerview = findViewById(R.id.toolbar);
        setToolBar(toolbar_customerview, getResources().getString(R.string.customerview_text));

        mLVinfo = findViewById(R.id.tvcustomerinfo);
        mLVtitle = findViewById(R.id.tvcustomertitle);
        ivcustomer = findViewById(R.id.ivcustomer);

        // Passed on unchecked; a launch without the extra hands null to the ViewModel.
        String customerID = getIntent().getStringExtra("id");

        // The ViewModel is scoped to this activity, so it outlives configuration changes such as
        // rotation.
        customersOneViewModel = ViewModelProviders.of(this).get(CustomersOneViewModel.class);
        // With the activity as lifecycle owner, updates reach updateView only while it is active,
        // and the observer is dropped when it is destroyed.
        customersOneViewModel.getCustomersByID(customerID).observe(this,list ->{
            updateView(list);
        });

        // Lets the info text scroll inside its own TextView, since it can be longer than the view.
        mLVinfo.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Displays only the first element; an empty list leaves the page blank.
     */
    private void updateView(List<CustomersOne> list) {
        if (list.isEmpty())
            return;
        CustomersOne item = list.get(0);

        mLVtitle.setText(item.getCustomerName());
        // The info field is stored as HTML markup, so it is rendered as styled text rather than
        // shown raw.
        mLVinfo.setText(Html.fromHtml(item.getCustomerInfo()));
        // The stored image name is appended to the customer image root.
        new GlideImpl().load(ivcustomer, MainConfig.ImgCustomers_URL_JSON + item.getCustomerImgUrl());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_general, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Back to the customer list in the main navigation
        if (id == android.R.id.home) {
            // Starts MainNavigation again rather than just finishing, and the "name" extra of
            // "customers" picks which section it opens.
            Intent intent = new Intent(getBaseContext(), MainNavigation.class);
            intent.putExtra("name", "customers");
            startActivity(intent);

            return true;
        }

        if (id == R.id.menu_closed) {
            MainApplication.getInstance().exit();
            return true;
        }

        // Any other item keeps the default handling.
        return super.onOptionsItemSelected(item);
    }
}
