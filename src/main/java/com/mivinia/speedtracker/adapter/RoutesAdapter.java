/*
 * Lists routes from a cursor, showing each route's name, its total distance converted to the speed
 * unit from Settings, and its full time. Each row gets a top, middle, bottom or single-item
 * background according to its position. The padding of the first inflated row is captured in
 * newView and reapplied in bindView, because changing the background resets it.
 */
package com.mivinia.speedtracker.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.mivinia.database.DataRoute;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.util.DistanceConverter;
import com.mivinia.speedtracker.util.TimeConverter;
import com.mivinia.speedtracker.util.ValueWithLettersStylize;

public class RoutesAdapter extends CursorAdapter
{
    private final DistanceConverter distanceConverter;
    private final TimeConverter     timeConverter;

    private final LayoutInflater    inflater;
    /**
     * Index of the last row, getCount() - 1, so 0 means a single row and -1 an empty cursor.
     */
    private int                     count;

    /**
     * Integer.MIN_VALUE marks the padding as not yet captured until the first newView.
     */
    private int                     paddingLeft;
    private int                     paddingTop;
    private int                     paddingRight;
    private int                     paddingBottom;

    private class ViewHolder
    {
        public TextView name;
        public TextView distance;
        public TextView elapsedTime;
    }

    // Constructors
    public RoutesAdapter(Context context, Cursor cursor)
    {
        super(context, cursor, 0);

        inflater = LayoutInflater.from(context);
        // getCount is called here, so the constructor needs a non-null cursor.
        count = cursor.getCount() - 1;

        distanceConverter = new DistanceConverter(context, Settings.GetInstance(context).getSpeedUnit());
        timeConverter = new TimeConverter(context);

        paddingLeft = Integer.MIN_VALUE;
        paddingTop = Integer.MIN_VALUE;
        paddingRight = Integer.MIN_VALUE;
        paddingBottom = Integer.MIN_VALUE;
    }

    /**
     * Call after the speed unit in Settings changes. Distances already bound keep the old unit
     * until their rows are bound again.
     */
    public void UpdateDistanceConverter(Context context)
    {
        distanceConverter.ChangeUnit(context, Settings.GetInstance(context).getSpeedUnit());
    }

    public String GetRouteName(int position)
    {
        Cursor cursor = getCursor();
        // Returns null when there is no cursor or the position is out of range.
        return cursor != null && cursor.moveToPosition(position) ? DataRoute.getName(cursor) : null;
    }

    @Override
    public void changeCursor(Cursor cursor)
    {
        super.changeCursor(cursor);

        // A null cursor leaves count at its previous value.
        if (cursor != null)
        {
            count = cursor.getCount() - 1;
        }
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor)
    {
        // The holder is the one newView attached to the row.
        ViewHolder holder = (ViewHolder) view.getTag();

        holder.name.setText(DataRoute.getName(cursor));
        holder.distance.setText(ValueWithLettersStylize.Stylize(distanceConverter.Convert(DataRoute
                .getTotalDistance(cursor))));
        holder.elapsedTime.setText(ValueWithLettersStylize.Stylize(timeConverter.Convert(DataRoute.getFullTime(cursor))));

        // With 3 rows count is 2, so position 0 gets the up background, 2 the down one and 1 the
        // center one.
        if (count == 0)
            view.setBackgroundResource(R.drawable.lst_route_full);
        else
        {
            int position = cursor.getPosition();
            if (position == 0)
                view.setBackgroundResource(R.drawable.lst_route_up);
            else if (position == count)
                view.setBackgroundResource(R.drawable.lst_route_down);
            else
                view.setBackgroundResource(R.drawable.lst_route_center);
        }

        // changing the background resets the padding, so restore the original one
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
    {
        // Inflated against parent for layout params, but not attached to it.
        View view = inflater.inflate(R.layout.row_route, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.name = (TextView) view.findViewById(R.id.row_route_name);
        holder.distance = (TextView) view.findViewById(R.id.row_route_distance);
        holder.elapsedTime = (TextView) view.findViewById(R.id.row_route_elapsed_time);

        view.setTag(holder);

        // The first row's padding is reused for every later row.
        if (paddingLeft == Integer.MIN_VALUE)
        {
            paddingLeft = view.getPaddingLeft();
            paddingTop = view.getPaddingTop();
            paddingRight = view.getPaddingRight();
            paddingBottom = view.getPaddingBottom();
        }

        return view;
    }
}
