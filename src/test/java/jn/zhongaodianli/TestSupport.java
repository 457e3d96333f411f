package jn.zhongaodianli;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import jn.zhongaodianli.view.MainNavigation;

import java.io.IOException;
import java.net.ContentHandler;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.ZhongaoServer;

/**
 * Starts the server stand-in once per test JVM, pointing the zhongao.root setting at it
 * before the app reads it, and runs the main looper until results have arrived.
 */
public final class TestSupport {

    public static synchronized void startServer() throws Exception {
        if (System.getProperty("zhongao.root") == null) {
            System.setProperty("zhongao.root", ZhongaoServer.start(0).root());
            // On Android URL.getContent() hands back the response stream, which HtmlTools reads;
            // the JVM would turn a picture into an ImageProducer instead.
            URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
                @Override
                public Object getContent(URLConnection connection) throws IOException {
                    return connection.getInputStream();
                }
            });
        }
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the main looper");
            }
            step();
        }
    }

    /** Lets requests that should not change anything finish, then runs what they posted. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    /**
     * Runs what has arrived, waits for the AsyncTasks that it started (they run one after another)
     * and runs their results, so that none lands in the next test's set-up, where the
     * application is not yet there to lay out text.
     */
    public static void finishAsyncTasks() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        FutureTask<Void> last = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(last);
        last.get(15, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(20);
    }

    /** The home slider's slides, in the slider's order. */
    public static List<BaseSliderView> slides(Activity home) {
        ViewPagerEx pager = home.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        InfinitePagerAdapter adapter = (InfinitePagerAdapter) pager.getAdapter();
        List<BaseSliderView> slides = new ArrayList<>();
        for (int i = 0; i < adapter.getRealCount(); i++) {
            slides.add(adapter.getRealAdapter().getSliderView(i));
        }
        return slides;
    }

    /** MainNavigation as the home grid opens it, on the tab of that name. */
    public static MainNavigation openNavigation(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainNavigation.class).putExtra("name", name);
        return Robolectric.buildActivity(MainNavigation.class, intent).setup().get();
    }

    /** Waits until the list has at least count rows. */
    public static RecyclerView waitForRows(Activity activity, int listId, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        idleUntil(() -> list.getAdapter().getItemCount() >= count);
        return list;
    }

    /** The row's view, after a layout pass tall enough for every row. */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row as a user does and returns the intent it started. */
    public static Intent tapRow(Activity activity, RecyclerView list, int position) {
        row(list, position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
