// Stand-in for the Android Wear support library's WatchViewStub (com.google.android.support:wearable):
// a FrameLayout that inflates into itself the layout its `app:rectLayout` attribute names (`app:roundLayout`
// on a round screen) and tells its OnLayoutInflatedListener once the listener is set and the layout is in.
// The app's R has no ids for these attributes, so they are read from the AttributeSet by name.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class WatchViewStub extends FrameLayout {

    public interface OnLayoutInflatedListener {
        void onLayoutInflated(WatchViewStub stub);
    }

    private final int mRectLayout;
    private final int mRoundLayout;
    private boolean mInflated;
    private OnLayoutInflatedListener mListener;

    public WatchViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRectLayout = getLayoutAttribute(attrs, "rectLayout");
        mRoundLayout = getLayoutAttribute(attrs, "roundLayout");
        // Inflates here, from the configuration; the library waits for the window insets to choose
        // round or rect.
        inflateLayout();
    }

    private static int getLayoutAttribute(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private void inflateLayout() {
        boolean round = getResources().getConfiguration().isScreenRound();
        int layout = round && mRoundLayout != 0 ? mRoundLayout : mRectLayout;
        if (layout == 0) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(layout, this, true);
        mInflated = true;
    }

    public void setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        mListener = listener;
        if (mInflated && listener != null) {
            listener.onLayoutInflated(this);
        }
    }
}
