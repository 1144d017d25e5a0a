/*
 * Shows one settings row: a title beside a group of toggle buttons, one per variant title and at
 * most four, and keeps the selected index in step with a stored setting. The constructors first
 * read the XML attributes, loading the stored value for the preference key into currentVariant,
 * then build the title and buttons and check that variant. When a button is picked,
 * onCheckedChanged reads its index from the tag, saves it under the same key, tells the optional
 * listener and sends an analytics event chosen by the key. Refresh reads the stored value again
 * and checks it.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.Settings;

public class SettingsLineView extends LinearLayout implements ToggleGroup.OnCheckedChangeListener {
    //------------------
    //---- Public ------
    //------------------

    public SettingsLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before InitView, which builds the buttons from variantsTitles;
        // in the layout editor InitView is skipped, so buttonsView stays null and Check has no
        // effect.
        ReadAttributes(context, attrs);

        if(!isInEditMode())
            InitView(context);
    }

    public SettingsLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ReadAttributes(context, attrs);

        if(!isInEditMode())
            InitView(context);
    }

    /**
     * Counts the titles in the array resource, not the created buttons, which stop at four.
     */
    public int VariantsCount() {
        return variantsTitles != null ? variantsTitles.length: 0;
    }

    /**
     * Does nothing until InitView has created buttonsView. The index is checked against the number
     * of titles, e.g. with three titles Check(3) throws IndexOutOfBoundsException, and is then
     * mapped to a child by position.
     */
    public void Check(int variant) {
        if(buttonsView != null && variantsTitles != null) {
            if(variant < 0 || variant >= variantsTitles.length)
                throw new IndexOutOfBoundsException("Try check #" + variant + ", but have only " + VariantsCount() + " elements.");

            buttonsView.check(buttonsView.getChildAt(variant).getId());
        }
    }

    public int GetCurrent() {
        return currentVariant;
    }

    /**
     * Without a prefKey nothing is read; otherwise the stored value is read with currentVariant as
     * the second argument, and that index is checked.
     */
    public void Refresh() {
        if(preferenceKey != null) {
            if(settings == null)
                settings = Settings.GetInstance(getContext());

            Check(settings.ReadRawData(preferenceKey, currentVariant));
        }
    }

    /**
     * Called by the ToggleGroup once InitView has registered this view. The tag holds the button's
     * index, so tapping the third button sets currentVariant to 2, saves 2, passes 2 and
     * variantsTitles[2] to the listener and sends the matching event. A checkedId with no matching
     * child is ignored.
     */
    public void onCheckedChanged(ToggleGroup group, int checkedId) {
        View buttonView = group.findViewById(checkedId);
        if(buttonView != null) {
            currentVariant = (Integer) buttonView.getTag();
            SavePreferenceValue(preferenceKey, currentVariant);
            if(listener != null)
                listener.OnSettingChanged(currentVariant, variantsTitles[currentVariant]);

            sendEventAnalytics(currentVariant);
        }
    }

    public void SetOnSettingChangedListener(OnSettingChangedListener listener) {
        this.listener = listener;
    }


    public interface OnSettingChangedListener {
        void OnSettingChanged(int variant, String title);
    }


    //------------------
    //---- Private -----
    //------------------

    private Settings settings;
    /**
     * Starts as defaultVariant, or 0 if that attribute is absent, and is replaced by the stored
     * value when prefKey is set.
     */
    private int currentVariant;
    private String preferenceKey;
    private String titleText;
    private String[] variantsTitles;
    private int textApperanceId;
    private boolean slimButton;
    /**
     * Sizes are in pixels; -1 marks an absent attribute, and the size from the layout is then
     * kept.
     */
    private float titleTextSize;
    private float valueTextSize;
    private float titleWeight;

    private TextView titleView;
    private ToggleGroup buttonsView;

    private OnSettingChangedListener listener;

    /**
     * Uses the SettingsLine attributes, or fixed sample values when attrs is null or the view is
     * in the layout editor; in both cases a non-null preferenceKey then replaces currentVariant
     * with the stored value.
     */
    private void ReadAttributes(Context context, AttributeSet attrs) {
        if(attrs != null && !isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsLine);

            preferenceKey = a.getString(R.styleable.SettingsLine_prefKey);
            currentVariant = a.getInt(R.styleable.SettingsLine_defaultVariant, 0);
            titleText = a.getString(R.styleable.SettingsLine_titleText);
            titleTextSize = a.getDimension(R.styleable.SettingsLine_titleTextSize, -1);
            valueTextSize = a.getDimension(R.styleable.SettingsLine_valueTextSize, -1);
            // With base and pbase of 1, a value such as 30% gives 0.3, which is also the value
            // used when the attribute is absent.
            titleWeight = a.getFraction(R.styleable.SettingsLine_titleWeight, 1, 1, 0.3f);
            // variantTitles must name a string array, because an absent attribute makes the id 0.
            variantsTitles = context.getResources().getStringArray(a.getResourceId(R.styleable.SettingsLine_variantTitles, 0));
            textApperanceId = a.getResourceId(R.styleable.SettingsLine_valueTextApperance, 0);
            slimButton = a.getBoolean(R.styleable.SettingsLine_slimButton, false);

            a.recycle();
        }
        else {
            preferenceKey = "test";
            currentVariant = 0;
            titleText = "Unints";
            titleTextSize = -1;
            valueTextSize = -1;
            titleWeight = 0.25f;
            variantsTitles = new String[] { "mph", "knots", "km/h" };
        }

        if(preferenceKey != null) {
            settings = Settings.GetInstance(context);
            currentVariant = settings.ReadRawData(preferenceKey, currentVariant);
        }
    }

    private void InitView(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.component_settings_line, this, true);

        titleView = (TextView) findViewById(R.id.setting_line_title);
        titleView.setText(titleText);
        if(titleTextSize > 0)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        titleParams.weight = titleWeight;
        titleView.setLayoutParams(titleParams);


        buttonsView = (ToggleGroup) findViewById(R.id.setting_line_buttons_container);
        // The listener is removed while the buttons are added and the first variant is checked,
        // and attached only at the end, so that initial Check cannot reach onCheckedChanged and
        // save or report the value.
        buttonsView.setOnCheckedChangeListener(null);
        LinearLayout.LayoutParams buttonsParams = (LinearLayout.LayoutParams) buttonsView.getLayoutParams();
        // Title and buttons split the weight, e.g. titleWeight 0.3 leaves 0.7 for the buttons.
        buttonsParams.weight = 1 - titleWeight;
        buttonsView.setOrientation(getOrientation());
        buttonsView.setLayoutParams(buttonsParams);

        int distanceBetweeButtons = (int) context.getResources().getDimension(R.dimen.settings_distance_between_checkable);
        // Five titles give four buttons; two titles give two.
        final int maxValues = variantsTitles.length < 4 ? variantsTitles.length : 4;

        boolean horizontal = getOrientation() == HORIZONTAL;
        for(int i = 0; i < maxValues; i++) {
            final ToggleButton btn = (ToggleButton) inflater.inflate(R.layout.component_settings_line_button, buttonsView, false);
            btn.setTag(i);
            btn.setText(variantsTitles[i]);
            btn.setTextOn(variantsTitles[i]);
            btn.setTextOff(variantsTitles[i]);

            int slimHeight = 0;
            if(slimButton)
                slimHeight =  getResources().getDimensionPixelSize(R.dimen.settings_lines_button_height_slim);

            LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) btn.getLayoutParams();
            // Horizontally, every button except the last gets a right margin, so each gap sits
            // between neighbours; the first uses the left background, the last the right one, any
            // other the center one, and a single button counts as first.
            if(horizontal) {
                if(i == 0) {
                    btn.setBackgroundResource(R.drawable.btn_checkable_left);
                    btnParams.rightMargin = distanceBetweeButtons;
                }
                else if(i == maxValues - 1) {
                    btn.setBackgroundResource(R.drawable.btn_checkable_right);
                }
                else {
                    btn.setBackgroundResource(R.drawable.btn_checkable_center);
                    btnParams.rightMargin = distanceBetweeButtons;
                }
            }
            else {
                // Vertically each button fills the width with no weight, and every button except
                // the first gets a top margin instead.
                btnParams.weight = 0;
                btnParams.width = LayoutParams.MATCH_PARENT;
                if(i == 0)
                    btn.setBackgroundResource(R.drawable.btn_checkable_up);
                else if(i == maxValues - 1) {
                    btn.setBackgroundResource(R.drawable.btn_checkable_down);
                    btnParams.topMargin = distanceBetweeButtons;
                }
                else {
                    btn.setBackgroundResource(R.drawable.btn_checkable_center);
                    btnParams.topMargin = distanceBetweeButtons;
                }
            }

            if(slimButton)
                btnParams.height = slimHeight;
            btn.setLayoutParams(btnParams);
            // The appearance is applied before the explicit size, so a set valueTextSize overrides
            // the size from the appearance.
            if(textApperanceId > 0)
                btn.setTextAppearance(context, textApperanceId);

            if(valueTextSize > 0)
                btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);

            // Adding at index i keeps each child's position equal to its tag, which Check relies
            // on.
            buttonsView.addView(btn, i, btn.getLayoutParams());
        }

        Check(currentVariant);
        buttonsView.setOnCheckedChangeListener(this);
    }

    private void SavePreferenceValue(String key, int value) {
        if(settings == null)
            settings = Settings.GetInstance(getContext());
        settings.SaveRawData(key, value);
    }

    /**
     * The event depends on which preference key string resource equals preferenceKey, and a row
     * with any other key, or none, sends nothing. For map mode and units, indices 1 and 2 have
     * their own labels, and every other index, 0 included, is reported as Map or mph.
     */
    private void sendEventAnalytics(int val) {
        if (getContext().getString(R.string.setting_map_mode_pref_key).equals(preferenceKey)) {
            switch (val) {
                case 1: Analytics.event("MapViewController", "Select Type", "Satellite"); break;
                case 2: Analytics.event("MapViewController", "Select Type", "Hybrid"); break;
                default: Analytics.event("MapViewController", "Select Type", "Map"); break;
            }
        } else if (getContext().getString(R.string.setting_automatic_stop_detection_pref_key).equals(preferenceKey)) {
            Analytics.event("SettingsViewController", "Select AutoStop");
        } else if (getContext().getString(R.string.setting_show_max_and_avg_marks_pref_key).equals(preferenceKey)) {
            Analytics.event("SettingsViewController", "Select Max and Avg");
        } else if (getContext().getString(R.string.setting_orientation_pref_key).equals(preferenceKey)) {
            Analytics.event("SettingsViewController", "Select Orientation");
        } else if (getContext().getString(R.string.setting_unit_pref_key).equals(preferenceKey)) {
            switch (val) {
                case 1: Analytics.event("SettingsViewController", "Select Units", "knots"); break;
                case 2: Analytics.event("SettingsViewController", "Select Units", "km/h"); break;
                default: Analytics.event("SettingsViewController", "Select Units", "mph"); break;
            }
        }
    }
}
