// Stand-in for the Android Wear support library's FragmentGridPagerAdapter (com.google.android.support:wearable):
// the pages of a GridViewPager as android.app.Fragments in rows and columns; the shown page's fragment is put
// into the pager through the FragmentManager.
package android.support.wearable.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.view.ViewGroup;

/**
 * Unlike the library's, this extends no GridPagerAdapter.
 */
public abstract class FragmentGridPagerAdapter {
    private final FragmentManager mFragmentManager;

    public FragmentGridPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getFragment(int row, int column);

    public abstract int getRowCount();

    public abstract int getColumnCount(int row);

    void showPage(ViewGroup container, int row, int column) {
        mFragmentManager.beginTransaction()
                .replace(container.getId(), getFragment(row, column), "page:" + row + ":" + column)
                .commitAllowingStateLoss();
    }
}
