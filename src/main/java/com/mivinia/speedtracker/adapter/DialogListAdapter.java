/*
 * Lists strings in a dialog, one TextView row per item, with an optional left icon taken from a
 * parallel array at the same position.
 */
package com.mivinia.speedtracker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivinia.speedtracker.R;

public class DialogListAdapter extends ArrayAdapter<String>
{
    private int[]               icons;
    private final LayoutInflater inflater;

    // Constructors
    public DialogListAdapter(Context context, String[] objects)
    {
        this(context, objects, null);
    }

    /**
     * When icons is non-null it is indexed by row position, so it needs at least as many entries
     * as objects.
     */
    public DialogListAdapter(Context context, String[] objects, int[] icons)
    {
        super(context, R.layout.row_dialog, objects);

        this.icons = icons;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // The result is cast to TextView, so the root of row_dialog must be a TextView.
            convertView = inflater.inflate(R.layout.row_dialog, null);
        }

        ((TextView) convertView).setText(getItem(position));
        // With no icons the rows show text only.
        if (icons != null)
            ((TextView) convertView).setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);

        return convertView;
    }
}
