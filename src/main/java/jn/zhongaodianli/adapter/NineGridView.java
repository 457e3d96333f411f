/*
 * A plain GridView subclass whose three constructors pass straight through to GridView, so it
 * inflates from XML with attributes and styles just as GridView does.
 */
package jn.zhongaodianli.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The home page's grid of entries.
 */
public class NineGridView extends GridView {

    public NineGridView(Context context) {
        super(context);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
