// Stand-in for the Android Wear support library's GridViewPager (com.google.android.support:wearable):
// shows one page at a time out of its adapter's rows and columns, in itself (it needs an id); a fling moves
// one column sideways or one row up or down (to that row's first column), as does setCurrentItem(row, column).
package android.support.wearable.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class GridViewPager extends FrameLayout {
    private FragmentGridPagerAdapter mAdapter;
    private int mRow;
    private int mColumn;
    private final GestureDetector mFlingDetector;

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a fling changes page, and the page jumps at once; the library's pager follows the
        // finger and animates.
        mFlingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    return moveTo(mRow, mColumn + (velocityX < 0 ? 1 : -1));
                }
                return moveTo(mRow + (velocityY < 0 ? 1 : -1), 0);
            }
        });
    }

    public void setAdapter(FragmentGridPagerAdapter adapter) {
        mAdapter = adapter;
        mRow = 0;
        mColumn = 0;
        if (adapter != null && adapter.getRowCount() > 0) {
            adapter.showPage(this, 0, 0);
        }
    }

    public FragmentGridPagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int row, int column) {
        moveTo(row, column);
    }

    public Point getCurrentItem() {
        return new Point(mColumn, mRow);
    }

    private boolean moveTo(int row, int column) {
        if (mAdapter == null || row < 0 || row >= mAdapter.getRowCount()
                || column < 0 || column >= mAdapter.getColumnCount(row)
                || (row == mRow && column == mColumn)) {
            return false;
        }
        mRow = row;
        mColumn = column;
        mAdapter.showPage(this, row, column);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mFlingDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mFlingDetector.onTouchEvent(ev);
        return true;
    }
}
