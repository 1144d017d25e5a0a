/*
 * Lists integer scale values, each formatted with the name of the speed unit from Settings into a
 * single text row. Rows get a top, middle, bottom or single-item background by position. The
 * padding of the first inflated row is captured once and restored after each background change.
 */
package com.mivinia.speedtracker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.util.SpeedConverter;

public class ScaleAdapter extends ArrayAdapter<Integer>
{
    private SpeedConverter      speedConverter;
    private String              unitName;
    private final String        formatString;
    private final LayoutInflater inflater;
    /**
     * Index of the last value, values.length - 1, so 0 means a single row. values must be
     * non-null.
     */
    private int                 count;

    private int                 paddingLeft;
    private int                 paddingTop;
    private int                 paddingRight;
    private int                 paddingBottom;

    private class ViewHolder
    {
        public TextView title;
    }

    // Constructors
    public ScaleAdapter(Context context, Integer[] values)
    {
        super(context, R.layout.row_scale, values);

        SpeedUnit unit = Settings.GetInstance(context).getSpeedUnit();
        speedConverter = new SpeedConverter(context, unit);
        // The unit name is resolved once here and refreshed only by UpdateConverter.
        unitName = context.getString(SpeedUnit.GetName(unit));
        formatString = context.getString(R.string.format_string_scale_value);

        inflater = LayoutInflater.from(context);
        count = values.length - 1;

        paddingLeft = Integer.MIN_VALUE;
        paddingTop = Integer.MIN_VALUE;
        paddingRight = Integer.MIN_VALUE;
        paddingBottom = Integer.MIN_VALUE;
    }

    /**
     * Call after the speed unit changes. Rows already shown keep the old unit name until getView
     * runs for them again.
     */
    public void UpdateConverter(Context context)
    {
        SpeedUnit unit = Settings.GetInstance(context).getSpeedUnit();
        speedConverter.ChangeUnit(context, unit);
        unitName = context.getString(SpeedUnit.GetName(unit));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.row_scale, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.row_scale_title);

            convertView.setTag(holder);

            // Integer.MIN_VALUE means no padding has been captured yet, so only the first inflated
            // row sets it.
            if (paddingLeft == Integer.MIN_VALUE)
            {
                paddingLeft = convertView.getPaddingLeft();
                paddingTop = convertView.getPaddingTop();
                paddingRight = convertView.getPaddingRight();
                paddingBottom = convertView.getPaddingBottom();
            }

        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // The format string receives the raw integer value and then the unit name.
        holder.title.setText(String.format(formatString, getItem(position), unitName));

        // With 4 values count is 3, so position 0 gets the up background, 3 the down one, and 1
        // and 2 the center one. A single value gets the full background.
        if (count == 0)
            convertView.setBackgroundResource(R.drawable.lst_scale_full);
        else
        {
            if (position == 0)
                convertView.setBackgroundResource(R.drawable.lst_scale_up);
            else if (position == count)
                convertView.setBackgroundResource(R.drawable.lst_scale_down);
            else
                convertView.setBackgroundResource(R.drawable.lst_scale_center);
        }
        // Setting a background resets the padding, so the captured padding is put back.
        convertView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        
        return convertView;
    }

}
