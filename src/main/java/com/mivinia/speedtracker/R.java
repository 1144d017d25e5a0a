package com.mivinia.speedtracker;

public final class R {
    public static final class array {
        public static final int dialog_export_to=0x7f0a0001;
        public static final int dialog_share=0x7f0a0006;
        public static final int export_file_types=0x7f0a0007;
        public static final int main_tab_titles=0x7f0a0000;
        public static final int setting_automatic_stop_detection_values=0x7f0a0002;
        public static final int setting_map_mode_values=0x7f0a0008;
        public static final int setting_orientation_values=0x7f0a0003;
        public static final int setting_show_max_and_avg_marks_values=0x7f0a0009;
        public static final int setting_unit_values=0x7f0a0005;
        public static final int settings_tab_titles=0x7f0a0004;
        public static final int speedometer_scales=0x7f0a000a;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int ambientEnabled=0x7f010031;
        public static final int animationDuration=0x7f01003a;
        public static final int buttonSize=0x7f010048;
        public static final int cameraBearing=0x7f010022;
        public static final int cameraTargetLat=0x7f010023;
        public static final int cameraTargetLng=0x7f010024;
        public static final int cameraTilt=0x7f010025;
        public static final int cameraZoom=0x7f010026;
        public static final int cardBackgroundColor=0x7f010008;
        public static final int cardCornerRadius=0x7f010009;
        public static final int cardElevation=0x7f01000a;
        public static final int cardMaxElevation=0x7f01000b;
        public static final int cardPreventCornerOverlap=0x7f01000d;
        public static final int cardUseCompatPadding=0x7f01000c;
        public static final int circleCrop=0x7f010020;
        public static final int closedHandle=0x7f010041;
        public static final int colorScheme=0x7f010049;
        public static final int com_facebook_auxiliary_view_position=0x7f010061;
        public static final int com_facebook_confirm_logout=0x7f010063;
        public static final int com_facebook_foreground_color=0x7f01005d;
        public static final int com_facebook_horizontal_alignment=0x7f010062;
        public static final int com_facebook_is_cropped=0x7f010068;
        public static final int com_facebook_login_text=0x7f010064;
        public static final int com_facebook_logout_text=0x7f010065;
        public static final int com_facebook_object_id=0x7f01005e;
        public static final int com_facebook_object_type=0x7f01005f;
        public static final int com_facebook_preset_size=0x7f010067;
        public static final int com_facebook_style=0x7f010060;
        public static final int com_facebook_tooltip_mode=0x7f010066;
        public static final int content=0x7f01003d;
        public static final int contentPadding=0x7f01000e;
        public static final int contentPaddingBottom=0x7f010012;
        public static final int contentPaddingLeft=0x7f01000f;
        public static final int contentPaddingRight=0x7f010010;
        public static final int contentPaddingTop=0x7f010011;
        public static final int decreaseButton=0x7f010054;
        public static final int defaultVariant=0x7f010045;
        public static final int digitBackground=0x7f010032;
        public static final int digitColor=0x7f010033;
        public static final int digitPaddingHorizontal=0x7f010038;
        public static final int digitPaddingVertical=0x7f010037;
        public static final int digitTextSize=0x7f010036;
        public static final int digitType=0x7f010034;
        public static final int digitTypefaceName=0x7f010035;
        public static final int frameColor=0x7f010018;
        public static final int framePadding=0x7f01001b;
        public static final int gradientColorBegin=0x7f010013;
        public static final int gradientColorBeginPosition=0x7f010015;
        public static final int gradientColorEnd=0x7f010014;
        public static final int gradientColorEndPosition=0x7f010016;
        public static final int graphColor=0x7f010019;
        public static final int handle=0x7f01003c;
        public static final int heightScale=0x7f010052;
        public static final int iconHeight=0x7f010007;
        public static final int iconResource=0x7f010005;
        public static final int iconWidth=0x7f010006;
        public static final int idleTimeout=0x7f010053;
        public static final int imageAspectRatio=0x7f01001f;
        public static final int imageAspectRatioAdjust=0x7f01001e;
        public static final int increaseButton=0x7f010055;
        public static final int indicatorColor=0x7f010039;
        public static final int labelText=0x7f010003;
        public static final int labelTextSize=0x7f010004;
        public static final int linearFlying=0x7f01003e;
        public static final int liteMode=0x7f010027;
        public static final int mapType=0x7f010021;
        public static final int openedHandle=0x7f010040;
        public static final int paddingArrow=0x7f01004f;
        public static final int paddingMarks=0x7f010051;
        public static final int paddingScale=0x7f010050;
        public static final int position=0x7f01003b;
        public static final int prefKey=0x7f010042;
        public static final int radius=0x7f01001d;
        public static final int scopeUris=0x7f01004a;
        public static final int slimButton=0x7f010047;
        public static final int text=0x7f01005c;
        public static final int textColor=0x7f01001a;
        public static final int textSize=0x7f01001c;
        public static final int titleText=0x7f010056;
        public static final int titleTextSize=0x7f010057;
        public static final int titleValueMargin=0x7f01005a;
        public static final int titleWeight=0x7f010043;
        public static final int transitionDrawable=0x7f01004b;
        public static final int transitionDrawableLength=0x7f01004c;
        public static final int transitionTextColorDown=0x7f01004e;
        public static final int transitionTextColorUp=0x7f01004d;
        public static final int uiCompass=0x7f010028;
        public static final int uiMapToolbar=0x7f010030;
        public static final int uiRotateGestures=0x7f010029;
        public static final int uiScrollGestures=0x7f01002a;
        public static final int uiTiltGestures=0x7f01002b;
        public static final int uiZoomControls=0x7f01002c;
        public static final int uiZoomGestures=0x7f01002d;
        public static final int useViewLifecycle=0x7f01002e;
        public static final int valueTextApperance=0x7f010046;
        public static final int valueTextSize=0x7f010058;
        public static final int valueType=0x7f010059;
        public static final int variantTitles=0x7f010044;
        public static final int weight=0x7f01003f;
        public static final int withoutContainerMode=0x7f01005b;
        public static final int withoutShadow=0x7f010017;
        public static final int zOrderOnTop=0x7f01002f;
        public static final int numberDigits=0x7f010069;
        public static final int valueGravity=0x7f01006a;
        public static final int rectLayout=0x7f01006b;
        public static final int roundLayout=0x7f01006c;
    }
    public static final class styleable {
        /** AdsAttrs
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #AdsAttrs_adSize com.mivinia.speedtracker:adSize}</code></td><td></td></tr>
 <tr><td><code>{@link #AdsAttrs_adSizes com.mivinia.speedtracker:adSizes}</code></td><td></td></tr>
 <tr><td><code>{@link #AdsAttrs_adUnitId com.mivinia.speedtracker:adUnitId}</code></td><td></td></tr>
 </table>
 @see #AdsAttrs_adSize
 @see #AdsAttrs_adSizes
 @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.mivinia.speedtracker:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.mivinia.speedtracker:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.mivinia.speedtracker:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
        /** ButtonWithIcon
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #ButtonWithIcon_iconHeight com.mivinia.speedtracker:iconHeight}</code></td><td></td></tr>
 <tr><td><code>{@link #ButtonWithIcon_iconResource com.mivinia.speedtracker:iconResource}</code></td><td></td></tr>
 <tr><td><code>{@link #ButtonWithIcon_iconWidth com.mivinia.speedtracker:iconWidth}</code></td><td></td></tr>
 <tr><td><code>{@link #ButtonWithIcon_labelText com.mivinia.speedtracker:labelText}</code></td><td></td></tr>
 <tr><td><code>{@link #ButtonWithIcon_labelTextSize com.mivinia.speedtracker:labelTextSize}</code></td><td></td></tr>
 </table>
 @see #ButtonWithIcon_iconHeight
 @see #ButtonWithIcon_iconResource
 @see #ButtonWithIcon_iconWidth
 @see #ButtonWithIcon_labelText
 @see #ButtonWithIcon_labelTextSize
         */
        public static final int[] ButtonWithIcon = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#iconHeight}
          attribute's value can be found in the {@link #ButtonWithIcon} array.

          @attr name com.mivinia.speedtracker:iconHeight
        */
        public static final int ButtonWithIcon_iconHeight = 4;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#iconResource}
          attribute's value can be found in the {@link #ButtonWithIcon} array.

          @attr name com.mivinia.speedtracker:iconResource
        */
        public static final int ButtonWithIcon_iconResource = 2;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#iconWidth}
          attribute's value can be found in the {@link #ButtonWithIcon} array.

          @attr name com.mivinia.speedtracker:iconWidth
        */
        public static final int ButtonWithIcon_iconWidth = 3;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#labelText}
          attribute's value can be found in the {@link #ButtonWithIcon} array.

          @attr name com.mivinia.speedtracker:labelText
        */
        public static final int ButtonWithIcon_labelText = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#labelTextSize}
          attribute's value can be found in the {@link #ButtonWithIcon} array.

          @attr name com.mivinia.speedtracker:labelTextSize
        */
        public static final int ButtonWithIcon_labelTextSize = 1;
        /** CardView
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #CardView_cardBackgroundColor com.mivinia.speedtracker:cardBackgroundColor}</code></td><td></td></tr>
 <tr><td><code>{@link #CardView_cardCornerRadius com.mivinia.speedtracker:cardCornerRadius}</code></td><td></td></tr>
 <tr><td><code>{@link #CardView_cardElevation com.mivinia.speedtracker:cardElevation}</code></td><td></td></tr>
 <tr><td><code>{@link #CardView_cardMaxElevation com.mivinia.speedtracker:cardMaxElevation}</code></td><td></td></tr>
 <tr><td><code>{@link #CardView_cardPreventCornerOverlap com.mivinia.speedtracker:cardPreventCornerOverlap}</code></td><td></td></tr>
 <tr><td><code>{@link #CardView_cardUseCompatPadding com.mivinia.speedtracker:cardUseCompatPadding}</code></td><td></td></tr>
 <tr><td><code>{@link #CardView_contentPadding com.mivinia.speedtracker:contentPadding}</code></td><td></td></tr>
 <tr><td><code>{@link #CardView_contentPaddingBottom com.mivinia.speedtracker:contentPaddingBottom}</code></td><td></td></tr>
 <tr><td><code>{@link #CardView_contentPaddingLeft com.mivinia.speedtracker:contentPaddingLeft}</code></td><td></td></tr>
 <tr><td><code>{@link #CardView_contentPaddingRight com.mivinia.speedtracker:contentPaddingRight}</code></td><td></td></tr>
 <tr><td><code>{@link #CardView_contentPaddingTop com.mivinia.speedtracker:contentPaddingTop}</code></td><td></td></tr>
 </table>
 @see #CardView_cardBackgroundColor
 @see #CardView_cardCornerRadius
 @see #CardView_cardElevation
 @see #CardView_cardMaxElevation
 @see #CardView_cardPreventCornerOverlap
 @see #CardView_cardUseCompatPadding
 @see #CardView_contentPadding
 @see #CardView_contentPaddingBottom
 @see #CardView_contentPaddingLeft
 @see #CardView_contentPaddingRight
 @see #CardView_contentPaddingTop
         */
        public static final int[] CardView = {
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#cardBackgroundColor}
          attribute's value can be found in the {@link #CardView} array.

          @attr name com.mivinia.speedtracker:cardBackgroundColor
        */
        public static final int CardView_cardBackgroundColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#cardCornerRadius}
          attribute's value can be found in the {@link #CardView} array.

          @attr name com.mivinia.speedtracker:cardCornerRadius
        */
        public static final int CardView_cardCornerRadius = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#cardElevation}
          attribute's value can be found in the {@link #CardView} array.

          @attr name com.mivinia.speedtracker:cardElevation
        */
        public static final int CardView_cardElevation = 2;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#cardMaxElevation}
          attribute's value can be found in the {@link #CardView} array.

          @attr name com.mivinia.speedtracker:cardMaxElevation
        */
        public static final int CardView_cardMaxElevation = 3;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#cardPreventCornerOverlap}
          attribute's value can be found in the {@link #CardView} array.

          @attr name com.mivinia.speedtracker:cardPreventCornerOverlap
        */
        public static final int CardView_cardPreventCornerOverlap = 5;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#cardUseCompatPadding}
          attribute's value can be found in the {@link #CardView} array.

          @attr name com.mivinia.speedtracker:cardUseCompatPadding
        */
        public static final int CardView_cardUseCompatPadding = 4;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#contentPadding}
          attribute's value can be found in the {@link #CardView} array.

          @attr name com.mivinia.speedtracker:contentPadding
        */
        public static final int CardView_contentPadding = 6;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#contentPaddingBottom}
          attribute's value can be found in the {@link #CardView} array.

          @attr name com.mivinia.speedtracker:contentPaddingBottom
        */
        public static final int CardView_contentPaddingBottom = 10;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#contentPaddingLeft}
          attribute's value can be found in the {@link #CardView} array.

          @attr name com.mivinia.speedtracker:contentPaddingLeft
        */
        public static final int CardView_contentPaddingLeft = 7;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#contentPaddingRight}
          attribute's value can be found in the {@link #CardView} array.

          @attr name com.mivinia.speedtracker:contentPaddingRight
        */
        public static final int CardView_contentPaddingRight = 8;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#contentPaddingTop}
          attribute's value can be found in the {@link #CardView} array.

          @attr name com.mivinia.speedtracker:contentPaddingTop
        */
        public static final int CardView_contentPaddingTop = 9;
        /** GradientText
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #GradientText_gradientColorBegin com.mivinia.speedtracker:gradientColorBegin}</code></td><td></td></tr>
 <tr><td><code>{@link #GradientText_gradientColorEnd com.mivinia.speedtracker:gradientColorEnd}</code></td><td></td></tr>
 <tr><td><code>{@link #GradientText_gradientColorBeginPosition com.mivinia.speedtracker:gradientColorBeginPosition}</code></td><td></td></tr>
 <tr><td><code>{@link #GradientText_gradientColorEndPosition com.mivinia.speedtracker:gradientColorEndPosition}</code></td><td></td></tr>
 <tr><td><code>{@link #GradientText_withoutShadow com.mivinia.speedtracker:withoutShadow}</code></td><td></td></tr>
 </table>
 @see #GradientText_gradientColorBegin
 @see #GradientText_gradientColorBeginPosition
 @see #GradientText_gradientColorEnd
 @see #GradientText_gradientColorEndPosition
 @see #GradientText_withoutShadow
         */
        public static final int[] GradientText = {
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#gradientColorBegin}
          attribute's value can be found in the {@link #GradientText} array.

          @attr name com.mivinia.speedtracker:gradientColorBegin
        */
        public static final int GradientText_gradientColorBegin = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#gradientColorBeginPosition}
          attribute's value can be found in the {@link #GradientText} array.

          @attr name com.mivinia.speedtracker:gradientColorBeginPosition
        */
        public static final int GradientText_gradientColorBeginPosition = 2;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#gradientColorEnd}
          attribute's value can be found in the {@link #GradientText} array.

          @attr name com.mivinia.speedtracker:gradientColorEnd
        */
        public static final int GradientText_gradientColorEnd = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#gradientColorEndPosition}
          attribute's value can be found in the {@link #GradientText} array.

          @attr name com.mivinia.speedtracker:gradientColorEndPosition
        */
        public static final int GradientText_gradientColorEndPosition = 3;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#withoutShadow}
          attribute's value can be found in the {@link #GradientText} array.

          @attr name com.mivinia.speedtracker:withoutShadow
        */
        public static final int GradientText_withoutShadow = 4;
        /** GraphsView
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #GraphsView_frameColor com.mivinia.speedtracker:frameColor}</code></td><td></td></tr>
 <tr><td><code>{@link #GraphsView_graphColor com.mivinia.speedtracker:graphColor}</code></td><td></td></tr>
 <tr><td><code>{@link #GraphsView_textColor com.mivinia.speedtracker:textColor}</code></td><td></td></tr>
 <tr><td><code>{@link #GraphsView_framePadding com.mivinia.speedtracker:framePadding}</code></td><td></td></tr>
 <tr><td><code>{@link #GraphsView_textSize com.mivinia.speedtracker:textSize}</code></td><td></td></tr>
 <tr><td><code>{@link #GraphsView_radius com.mivinia.speedtracker:radius}</code></td><td></td></tr>
 </table>
 @see #GraphsView_frameColor
 @see #GraphsView_framePadding
 @see #GraphsView_graphColor
 @see #GraphsView_radius
 @see #GraphsView_textColor
 @see #GraphsView_textSize
         */
        public static final int[] GraphsView = {
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
            0x7f01001c, 0x7f01001d
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#frameColor}
          attribute's value can be found in the {@link #GraphsView} array.

          @attr name com.mivinia.speedtracker:frameColor
        */
        public static final int GraphsView_frameColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#framePadding}
          attribute's value can be found in the {@link #GraphsView} array.

          @attr name com.mivinia.speedtracker:framePadding
        */
        public static final int GraphsView_framePadding = 3;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#graphColor}
          attribute's value can be found in the {@link #GraphsView} array.

          @attr name com.mivinia.speedtracker:graphColor
        */
        public static final int GraphsView_graphColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#radius}
          attribute's value can be found in the {@link #GraphsView} array.

          @attr name com.mivinia.speedtracker:radius
        */
        public static final int GraphsView_radius = 5;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#textColor}
          attribute's value can be found in the {@link #GraphsView} array.

          @attr name com.mivinia.speedtracker:textColor
        */
        public static final int GraphsView_textColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#textSize}
          attribute's value can be found in the {@link #GraphsView} array.

          @attr name com.mivinia.speedtracker:textSize
        */
        public static final int GraphsView_textSize = 4;
        /** LoadingImageView
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #LoadingImageView_circleCrop com.mivinia.speedtracker:circleCrop}</code></td><td></td></tr>
 <tr><td><code>{@link #LoadingImageView_imageAspectRatio com.mivinia.speedtracker:imageAspectRatio}</code></td><td></td></tr>
 <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust com.mivinia.speedtracker:imageAspectRatioAdjust}</code></td><td></td></tr>
 </table>
 @see #LoadingImageView_circleCrop
 @see #LoadingImageView_imageAspectRatio
 @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
            0x7f01001e, 0x7f01001f, 0x7f010020
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#circleCrop}
          attribute's value can be found in the {@link #LoadingImageView} array.

          @attr name com.mivinia.speedtracker:circleCrop
        */
        public static final int LoadingImageView_circleCrop = 2;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#imageAspectRatio}
          attribute's value can be found in the {@link #LoadingImageView} array.

          @attr name com.mivinia.speedtracker:imageAspectRatio
        */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#imageAspectRatioAdjust}
          attribute's value can be found in the {@link #LoadingImageView} array.

          @attr name com.mivinia.speedtracker:imageAspectRatioAdjust
        */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /** MapAttrs
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #MapAttrs_ambientEnabled com.mivinia.speedtracker:ambientEnabled}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_cameraBearing com.mivinia.speedtracker:cameraBearing}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_cameraTargetLat com.mivinia.speedtracker:cameraTargetLat}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_cameraTargetLng com.mivinia.speedtracker:cameraTargetLng}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_cameraTilt com.mivinia.speedtracker:cameraTilt}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_cameraZoom com.mivinia.speedtracker:cameraZoom}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_liteMode com.mivinia.speedtracker:liteMode}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_mapType com.mivinia.speedtracker:mapType}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_uiCompass com.mivinia.speedtracker:uiCompass}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_uiMapToolbar com.mivinia.speedtracker:uiMapToolbar}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_uiRotateGestures com.mivinia.speedtracker:uiRotateGestures}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_uiScrollGestures com.mivinia.speedtracker:uiScrollGestures}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_uiTiltGestures com.mivinia.speedtracker:uiTiltGestures}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_uiZoomControls com.mivinia.speedtracker:uiZoomControls}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_uiZoomGestures com.mivinia.speedtracker:uiZoomGestures}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_useViewLifecycle com.mivinia.speedtracker:useViewLifecycle}</code></td><td></td></tr>
 <tr><td><code>{@link #MapAttrs_zOrderOnTop com.mivinia.speedtracker:zOrderOnTop}</code></td><td></td></tr>
 </table>
 @see #MapAttrs_ambientEnabled
 @see #MapAttrs_cameraBearing
 @see #MapAttrs_cameraTargetLat
 @see #MapAttrs_cameraTargetLng
 @see #MapAttrs_cameraTilt
 @see #MapAttrs_cameraZoom
 @see #MapAttrs_liteMode
 @see #MapAttrs_mapType
 @see #MapAttrs_uiCompass
 @see #MapAttrs_uiMapToolbar
 @see #MapAttrs_uiRotateGestures
 @see #MapAttrs_uiScrollGestures
 @see #MapAttrs_uiTiltGestures
 @see #MapAttrs_uiZoomControls
 @see #MapAttrs_uiZoomGestures
 @see #MapAttrs_useViewLifecycle
 @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024,
            0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
            0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c,
            0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030,
            0x7f010031
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#ambientEnabled}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:ambientEnabled
        */
        public static final int MapAttrs_ambientEnabled = 16;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#liteMode}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:liteMode
        */
        public static final int MapAttrs_liteMode = 6;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:uiCompass
        */
        public static final int MapAttrs_uiCompass = 7;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#uiMapToolbar}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:uiMapToolbar
        */
        public static final int MapAttrs_uiMapToolbar = 15;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 8;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 9;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 10;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 11;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 12;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 13;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.mivinia.speedtracker:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 14;
        /** OdometerDigit
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #OdometerDigit_digitBackground com.mivinia.speedtracker:digitBackground}</code></td><td></td></tr>
 <tr><td><code>{@link #OdometerDigit_digitColor com.mivinia.speedtracker:digitColor}</code></td><td></td></tr>
 <tr><td><code>{@link #OdometerDigit_digitType com.mivinia.speedtracker:digitType}</code></td><td></td></tr>
 <tr><td><code>{@link #OdometerDigit_digitTypefaceName com.mivinia.speedtracker:digitTypefaceName}</code></td><td></td></tr>
 <tr><td><code>{@link #OdometerDigit_digitTextSize com.mivinia.speedtracker:digitTextSize}</code></td><td></td></tr>
 <tr><td><code>{@link #OdometerDigit_digitPaddingVertical com.mivinia.speedtracker:digitPaddingVertical}</code></td><td></td></tr>
 <tr><td><code>{@link #OdometerDigit_digitPaddingHorizontal com.mivinia.speedtracker:digitPaddingHorizontal}</code></td><td></td></tr>
 </table>
 @see #OdometerDigit_digitBackground
 @see #OdometerDigit_digitColor
 @see #OdometerDigit_digitPaddingHorizontal
 @see #OdometerDigit_digitPaddingVertical
 @see #OdometerDigit_digitTextSize
 @see #OdometerDigit_digitType
 @see #OdometerDigit_digitTypefaceName
         */
        public static final int[] OdometerDigit = {
            0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035,
            0x7f010036, 0x7f010037, 0x7f010038
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#digitBackground}
          attribute's value can be found in the {@link #OdometerDigit} array.

          @attr name com.mivinia.speedtracker:digitBackground
        */
        public static final int OdometerDigit_digitBackground = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#digitColor}
          attribute's value can be found in the {@link #OdometerDigit} array.

          @attr name com.mivinia.speedtracker:digitColor
        */
        public static final int OdometerDigit_digitColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#digitPaddingHorizontal}
          attribute's value can be found in the {@link #OdometerDigit} array.

          @attr name com.mivinia.speedtracker:digitPaddingHorizontal
        */
        public static final int OdometerDigit_digitPaddingHorizontal = 6;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#digitPaddingVertical}
          attribute's value can be found in the {@link #OdometerDigit} array.

          @attr name com.mivinia.speedtracker:digitPaddingVertical
        */
        public static final int OdometerDigit_digitPaddingVertical = 5;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#digitTextSize}
          attribute's value can be found in the {@link #OdometerDigit} array.

          @attr name com.mivinia.speedtracker:digitTextSize
        */
        public static final int OdometerDigit_digitTextSize = 4;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#digitType}
          attribute's value can be found in the {@link #OdometerDigit} array.

          @attr name com.mivinia.speedtracker:digitType
        */
        public static final int OdometerDigit_digitType = 2;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#digitTypefaceName}
          attribute's value can be found in the {@link #OdometerDigit} array.

          @attr name com.mivinia.speedtracker:digitTypefaceName
        */
        public static final int OdometerDigit_digitTypefaceName = 3;
        /** PagerTabs
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #PagerTabs_indicatorColor com.mivinia.speedtracker:indicatorColor}</code></td><td></td></tr>
 </table>
 @see #PagerTabs_indicatorColor
         */
        public static final int[] PagerTabs = {
            0x7f010039
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#indicatorColor}
          attribute's value can be found in the {@link #PagerTabs} array.

          @attr name com.mivinia.speedtracker:indicatorColor
        */
        public static final int PagerTabs_indicatorColor = 0;
        /** Panel
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #Panel_animationDuration com.mivinia.speedtracker:animationDuration}</code></td><td></td></tr>
 <tr><td><code>{@link #Panel_position com.mivinia.speedtracker:position}</code></td><td></td></tr>
 <tr><td><code>{@link #Panel_handle com.mivinia.speedtracker:handle}</code></td><td></td></tr>
 <tr><td><code>{@link #Panel_content com.mivinia.speedtracker:content}</code></td><td></td></tr>
 <tr><td><code>{@link #Panel_linearFlying com.mivinia.speedtracker:linearFlying}</code></td><td></td></tr>
 <tr><td><code>{@link #Panel_weight com.mivinia.speedtracker:weight}</code></td><td></td></tr>
 <tr><td><code>{@link #Panel_openedHandle com.mivinia.speedtracker:openedHandle}</code></td><td></td></tr>
 <tr><td><code>{@link #Panel_closedHandle com.mivinia.speedtracker:closedHandle}</code></td><td></td></tr>
 </table>
 @see #Panel_animationDuration
 @see #Panel_closedHandle
 @see #Panel_content
 @see #Panel_handle
 @see #Panel_linearFlying
 @see #Panel_openedHandle
 @see #Panel_position
 @see #Panel_weight
         */
        public static final int[] Panel = {
            0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d,
            0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#animationDuration}
          attribute's value can be found in the {@link #Panel} array.

          @attr name com.mivinia.speedtracker:animationDuration
        */
        public static final int Panel_animationDuration = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#closedHandle}
          attribute's value can be found in the {@link #Panel} array.

          @attr name com.mivinia.speedtracker:closedHandle
        */
        public static final int Panel_closedHandle = 7;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#content}
          attribute's value can be found in the {@link #Panel} array.

          @attr name com.mivinia.speedtracker:content
        */
        public static final int Panel_content = 3;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#handle}
          attribute's value can be found in the {@link #Panel} array.

          @attr name com.mivinia.speedtracker:handle
        */
        public static final int Panel_handle = 2;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#linearFlying}
          attribute's value can be found in the {@link #Panel} array.

          @attr name com.mivinia.speedtracker:linearFlying
        */
        public static final int Panel_linearFlying = 4;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#openedHandle}
          attribute's value can be found in the {@link #Panel} array.

          @attr name com.mivinia.speedtracker:openedHandle
        */
        public static final int Panel_openedHandle = 6;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#position}
          attribute's value can be found in the {@link #Panel} array.

          @attr name com.mivinia.speedtracker:position
        */
        public static final int Panel_position = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#weight}
          attribute's value can be found in the {@link #Panel} array.

          @attr name com.mivinia.speedtracker:weight
        */
        public static final int Panel_weight = 5;
        /** SettingsLine
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #SettingsLine_prefKey com.mivinia.speedtracker:prefKey}</code></td><td></td></tr>
 <tr><td><code>{@link #SettingsLine_titleWeight com.mivinia.speedtracker:titleWeight}</code></td><td></td></tr>
 <tr><td><code>{@link #SettingsLine_variantTitles com.mivinia.speedtracker:variantTitles}</code></td><td></td></tr>
 <tr><td><code>{@link #SettingsLine_defaultVariant com.mivinia.speedtracker:defaultVariant}</code></td><td></td></tr>
 <tr><td><code>{@link #SettingsLine_valueTextApperance com.mivinia.speedtracker:valueTextApperance}</code></td><td></td></tr>
 <tr><td><code>{@link #SettingsLine_slimButton com.mivinia.speedtracker:slimButton}</code></td><td></td></tr>
 <tr><td><code>{@link #SettingsLine_titleText com.mivinia.speedtracker:titleText}</code></td><td></td></tr>
 <tr><td><code>{@link #SettingsLine_titleTextSize com.mivinia.speedtracker:titleTextSize}</code></td><td></td></tr>
 <tr><td><code>{@link #SettingsLine_valueTextSize com.mivinia.speedtracker:valueTextSize}</code></td><td></td></tr>
 </table>
 @see #SettingsLine_defaultVariant
 @see #SettingsLine_prefKey
 @see #SettingsLine_slimButton
 @see #SettingsLine_titleText
 @see #SettingsLine_titleTextSize
 @see #SettingsLine_titleWeight
 @see #SettingsLine_valueTextApperance
 @see #SettingsLine_valueTextSize
 @see #SettingsLine_variantTitles
         */
        public static final int[] SettingsLine = {
            0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045,
            0x7f010046, 0x7f010047, 0x7f010056, 0x7f010057,
            0x7f010058
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#defaultVariant}
          attribute's value can be found in the {@link #SettingsLine} array.

          @attr name com.mivinia.speedtracker:defaultVariant
        */
        public static final int SettingsLine_defaultVariant = 3;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#prefKey}
          attribute's value can be found in the {@link #SettingsLine} array.

          @attr name com.mivinia.speedtracker:prefKey
        */
        public static final int SettingsLine_prefKey = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#slimButton}
          attribute's value can be found in the {@link #SettingsLine} array.

          @attr name com.mivinia.speedtracker:slimButton
        */
        public static final int SettingsLine_slimButton = 5;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#titleText}
          attribute's value can be found in the {@link #SettingsLine} array.

          @attr name com.mivinia.speedtracker:titleText
        */
        public static final int SettingsLine_titleText = 6;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#titleTextSize}
          attribute's value can be found in the {@link #SettingsLine} array.

          @attr name com.mivinia.speedtracker:titleTextSize
        */
        public static final int SettingsLine_titleTextSize = 7;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#titleWeight}
          attribute's value can be found in the {@link #SettingsLine} array.

          @attr name com.mivinia.speedtracker:titleWeight
        */
        public static final int SettingsLine_titleWeight = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#valueTextApperance}
          attribute's value can be found in the {@link #SettingsLine} array.

          @attr name com.mivinia.speedtracker:valueTextApperance
        */
        public static final int SettingsLine_valueTextApperance = 4;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#valueTextSize}
          attribute's value can be found in the {@link #SettingsLine} array.

          @attr name com.mivinia.speedtracker:valueTextSize
        */
        public static final int SettingsLine_valueTextSize = 8;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#variantTitles}
          attribute's value can be found in the {@link #SettingsLine} array.

          @attr name com.mivinia.speedtracker:variantTitles
        */
        public static final int SettingsLine_variantTitles = 2;
        /** SignInButton
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #SignInButton_buttonSize com.mivinia.speedtracker:buttonSize}</code></td><td></td></tr>
 <tr><td><code>{@link #SignInButton_colorScheme com.mivinia.speedtracker:colorScheme}</code></td><td></td></tr>
 <tr><td><code>{@link #SignInButton_scopeUris com.mivinia.speedtracker:scopeUris}</code></td><td></td></tr>
 </table>
 @see #SignInButton_buttonSize
 @see #SignInButton_colorScheme
 @see #SignInButton_scopeUris
         */
        public static final int[] SignInButton = {
            0x7f010048, 0x7f010049, 0x7f01004a
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#buttonSize}
          attribute's value can be found in the {@link #SignInButton} array.

          @attr name com.mivinia.speedtracker:buttonSize
        */
        public static final int SignInButton_buttonSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#colorScheme}
          attribute's value can be found in the {@link #SignInButton} array.

          @attr name com.mivinia.speedtracker:colorScheme
        */
        public static final int SignInButton_colorScheme = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#scopeUris}
          attribute's value can be found in the {@link #SignInButton} array.

          @attr name com.mivinia.speedtracker:scopeUris
        */
        public static final int SignInButton_scopeUris = 2;
        /** SmoothButton
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #SmoothButton_transitionDrawable com.mivinia.speedtracker:transitionDrawable}</code></td><td></td></tr>
 <tr><td><code>{@link #SmoothButton_transitionDrawableLength com.mivinia.speedtracker:transitionDrawableLength}</code></td><td></td></tr>
 <tr><td><code>{@link #SmoothButton_transitionTextColorUp com.mivinia.speedtracker:transitionTextColorUp}</code></td><td></td></tr>
 <tr><td><code>{@link #SmoothButton_transitionTextColorDown com.mivinia.speedtracker:transitionTextColorDown}</code></td><td></td></tr>
 </table>
 @see #SmoothButton_transitionDrawable
 @see #SmoothButton_transitionDrawableLength
 @see #SmoothButton_transitionTextColorDown
 @see #SmoothButton_transitionTextColorUp
         */
        public static final int[] SmoothButton = {
            0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#transitionDrawable}
          attribute's value can be found in the {@link #SmoothButton} array.

          @attr name com.mivinia.speedtracker:transitionDrawable
        */
        public static final int SmoothButton_transitionDrawable = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#transitionDrawableLength}
          attribute's value can be found in the {@link #SmoothButton} array.

          @attr name com.mivinia.speedtracker:transitionDrawableLength
        */
        public static final int SmoothButton_transitionDrawableLength = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#transitionTextColorDown}
          attribute's value can be found in the {@link #SmoothButton} array.

          @attr name com.mivinia.speedtracker:transitionTextColorDown
        */
        public static final int SmoothButton_transitionTextColorDown = 3;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#transitionTextColorUp}
          attribute's value can be found in the {@link #SmoothButton} array.

          @attr name com.mivinia.speedtracker:transitionTextColorUp
        */
        public static final int SmoothButton_transitionTextColorUp = 2;
        /** Speedometer
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #Speedometer_paddingArrow com.mivinia.speedtracker:paddingArrow}</code></td><td></td></tr>
 <tr><td><code>{@link #Speedometer_paddingScale com.mivinia.speedtracker:paddingScale}</code></td><td></td></tr>
 <tr><td><code>{@link #Speedometer_paddingMarks com.mivinia.speedtracker:paddingMarks}</code></td><td></td></tr>
 <tr><td><code>{@link #Speedometer_heightScale com.mivinia.speedtracker:heightScale}</code></td><td></td></tr>
 </table>
 @see #Speedometer_heightScale
 @see #Speedometer_paddingArrow
 @see #Speedometer_paddingMarks
 @see #Speedometer_paddingScale
         */
        public static final int[] Speedometer = {
            0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#heightScale}
          attribute's value can be found in the {@link #Speedometer} array.

          @attr name com.mivinia.speedtracker:heightScale
        */
        public static final int Speedometer_heightScale = 3;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#paddingArrow}
          attribute's value can be found in the {@link #Speedometer} array.

          @attr name com.mivinia.speedtracker:paddingArrow
        */
        public static final int Speedometer_paddingArrow = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#paddingMarks}
          attribute's value can be found in the {@link #Speedometer} array.

          @attr name com.mivinia.speedtracker:paddingMarks
        */
        public static final int Speedometer_paddingMarks = 2;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#paddingScale}
          attribute's value can be found in the {@link #Speedometer} array.

          @attr name com.mivinia.speedtracker:paddingScale
        */
        public static final int Speedometer_paddingScale = 1;
        /** Switcher
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #Switcher_animationDuration com.mivinia.speedtracker:animationDuration}</code></td><td></td></tr>
 <tr><td><code>{@link #Switcher_idleTimeout com.mivinia.speedtracker:idleTimeout}</code></td><td></td></tr>
 <tr><td><code>{@link #Switcher_decreaseButton com.mivinia.speedtracker:decreaseButton}</code></td><td></td></tr>
 <tr><td><code>{@link #Switcher_increaseButton com.mivinia.speedtracker:increaseButton}</code></td><td></td></tr>
 </table>
 @see #Switcher_animationDuration
 @see #Switcher_decreaseButton
 @see #Switcher_idleTimeout
 @see #Switcher_increaseButton
         */
        public static final int[] Switcher = {
            0x7f01003a, 0x7f010053, 0x7f010054, 0x7f010055
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#animationDuration}
          attribute's value can be found in the {@link #Switcher} array.

          @attr name com.mivinia.speedtracker:animationDuration
        */
        public static final int Switcher_animationDuration = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#decreaseButton}
          attribute's value can be found in the {@link #Switcher} array.

          @attr name com.mivinia.speedtracker:decreaseButton
        */
        public static final int Switcher_decreaseButton = 2;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#idleTimeout}
          attribute's value can be found in the {@link #Switcher} array.

          @attr name com.mivinia.speedtracker:idleTimeout
        */
        public static final int Switcher_idleTimeout = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#increaseButton}
          attribute's value can be found in the {@link #Switcher} array.

          @attr name com.mivinia.speedtracker:increaseButton
        */
        public static final int Switcher_increaseButton = 3;
        /** TrackingControlPanel
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #TrackingControlPanel_animationDuration com.mivinia.speedtracker:animationDuration}</code></td><td></td></tr>
 <tr><td><code>{@link #TrackingControlPanel_handle com.mivinia.speedtracker:handle}</code></td><td></td></tr>
 <tr><td><code>{@link #TrackingControlPanel_linearFlying com.mivinia.speedtracker:linearFlying}</code></td><td></td></tr>
 </table>
 @see #TrackingControlPanel_animationDuration
 @see #TrackingControlPanel_handle
 @see #TrackingControlPanel_linearFlying
         */
        public static final int[] TrackingControlPanel = {
            0x7f01003a, 0x7f01003c, 0x7f01003e
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#animationDuration}
          attribute's value can be found in the {@link #TrackingControlPanel} array.

          @attr name com.mivinia.speedtracker:animationDuration
        */
        public static final int TrackingControlPanel_animationDuration = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#handle}
          attribute's value can be found in the {@link #TrackingControlPanel} array.

          @attr name com.mivinia.speedtracker:handle
        */
        public static final int TrackingControlPanel_handle = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#linearFlying}
          attribute's value can be found in the {@link #TrackingControlPanel} array.

          @attr name com.mivinia.speedtracker:linearFlying
        */
        public static final int TrackingControlPanel_linearFlying = 2;
        /** ValueContainer
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #ValueContainer_titleText com.mivinia.speedtracker:titleText}</code></td><td></td></tr>
 <tr><td><code>{@link #ValueContainer_titleTextSize com.mivinia.speedtracker:titleTextSize}</code></td><td></td></tr>
 <tr><td><code>{@link #ValueContainer_titleValueMargin com.mivinia.speedtracker:titleValueMargin}</code></td><td></td></tr>
 <tr><td><code>{@link #ValueContainer_valueTextSize com.mivinia.speedtracker:valueTextSize}</code></td><td></td></tr>
 <tr><td><code>{@link #ValueContainer_valueType com.mivinia.speedtracker:valueType}</code></td><td></td></tr>
 <tr><td><code>{@link #ValueContainer_withoutContainerMode com.mivinia.speedtracker:withoutContainerMode}</code></td><td></td></tr>
 </table>
 @see #ValueContainer_titleText
 @see #ValueContainer_titleTextSize
 @see #ValueContainer_titleValueMargin
 @see #ValueContainer_valueTextSize
 @see #ValueContainer_valueType
 @see #ValueContainer_withoutContainerMode
         */
        public static final int[] ValueContainer = {
            0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059,
            0x7f01005a, 0x7f01005b
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#titleText}
          attribute's value can be found in the {@link #ValueContainer} array.

          @attr name com.mivinia.speedtracker:titleText
        */
        public static final int ValueContainer_titleText = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#titleTextSize}
          attribute's value can be found in the {@link #ValueContainer} array.

          @attr name com.mivinia.speedtracker:titleTextSize
        */
        public static final int ValueContainer_titleTextSize = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#titleValueMargin}
          attribute's value can be found in the {@link #ValueContainer} array.

          @attr name com.mivinia.speedtracker:titleValueMargin
        */
        public static final int ValueContainer_titleValueMargin = 4;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#valueTextSize}
          attribute's value can be found in the {@link #ValueContainer} array.

          @attr name com.mivinia.speedtracker:valueTextSize
        */
        public static final int ValueContainer_valueTextSize = 2;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#valueType}
          attribute's value can be found in the {@link #ValueContainer} array.

          @attr name com.mivinia.speedtracker:valueType
        */
        public static final int ValueContainer_valueType = 3;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#withoutContainerMode}
          attribute's value can be found in the {@link #ValueContainer} array.

          @attr name com.mivinia.speedtracker:withoutContainerMode
        */
        public static final int ValueContainer_withoutContainerMode = 5;
        /** ValueText
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #ValueText_gradientColorBegin com.mivinia.speedtracker:gradientColorBegin}</code></td><td></td></tr>
 <tr><td><code>{@link #ValueText_gradientColorEnd com.mivinia.speedtracker:gradientColorEnd}</code></td><td></td></tr>
 <tr><td><code>{@link #ValueText_gradientColorBeginPosition com.mivinia.speedtracker:gradientColorBeginPosition}</code></td><td></td></tr>
 <tr><td><code>{@link #ValueText_gradientColorEndPosition com.mivinia.speedtracker:gradientColorEndPosition}</code></td><td></td></tr>
 <tr><td><code>{@link #ValueText_textSize com.mivinia.speedtracker:textSize}</code></td><td></td></tr>
 <tr><td><code>{@link #ValueText_text com.mivinia.speedtracker:text}</code></td><td></td></tr>
 </table>
 @see #ValueText_gradientColorBegin
 @see #ValueText_gradientColorBeginPosition
 @see #ValueText_gradientColorEnd
 @see #ValueText_gradientColorEndPosition
 @see #ValueText_text
 @see #ValueText_textSize
         */
        public static final int[] ValueText = {
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f01001c, 0x7f01005c
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#text}
          attribute's value can be found in the {@link #ValueText} array.

          @attr name com.mivinia.speedtracker:text
        */
        public static final int ValueText_text = 5;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#textSize}
          attribute's value can be found in the {@link #ValueText} array.

          @attr name com.mivinia.speedtracker:textSize
        */
        public static final int ValueText_textSize = 4;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#gradientColorBegin}
          attribute's value can be found in the {@link #ValueText} array.

          @attr name com.mivinia.speedtracker:gradientColorBegin
        */
        public static final int ValueText_gradientColorBegin = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#gradientColorBeginPosition}
          attribute's value can be found in the {@link #ValueText} array.

          @attr name com.mivinia.speedtracker:gradientColorBeginPosition
        */
        public static final int ValueText_gradientColorBeginPosition = 2;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#gradientColorEnd}
          attribute's value can be found in the {@link #ValueText} array.

          @attr name com.mivinia.speedtracker:gradientColorEnd
        */
        public static final int ValueText_gradientColorEnd = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#gradientColorEndPosition}
          attribute's value can be found in the {@link #ValueText} array.

          @attr name com.mivinia.speedtracker:gradientColorEndPosition
        */
        public static final int ValueText_gradientColorEndPosition = 3;
        /** com_facebook_like_view
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #com_facebook_like_view_com_facebook_auxiliary_view_position com.mivinia.speedtracker:com_facebook_auxiliary_view_position}</code></td><td></td></tr>
 <tr><td><code>{@link #com_facebook_like_view_com_facebook_foreground_color com.mivinia.speedtracker:com_facebook_foreground_color}</code></td><td></td></tr>
 <tr><td><code>{@link #com_facebook_like_view_com_facebook_horizontal_alignment com.mivinia.speedtracker:com_facebook_horizontal_alignment}</code></td><td></td></tr>
 <tr><td><code>{@link #com_facebook_like_view_com_facebook_object_id com.mivinia.speedtracker:com_facebook_object_id}</code></td><td></td></tr>
 <tr><td><code>{@link #com_facebook_like_view_com_facebook_object_type com.mivinia.speedtracker:com_facebook_object_type}</code></td><td></td></tr>
 <tr><td><code>{@link #com_facebook_like_view_com_facebook_style com.mivinia.speedtracker:com_facebook_style}</code></td><td></td></tr>
 </table>
 @see #com_facebook_like_view_com_facebook_auxiliary_view_position
 @see #com_facebook_like_view_com_facebook_foreground_color
 @see #com_facebook_like_view_com_facebook_horizontal_alignment
 @see #com_facebook_like_view_com_facebook_object_id
 @see #com_facebook_like_view_com_facebook_object_type
 @see #com_facebook_like_view_com_facebook_style
         */
        public static final int[] com_facebook_like_view = {
            0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060,
            0x7f010061, 0x7f010062
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#com_facebook_auxiliary_view_position}
          attribute's value can be found in the {@link #com_facebook_like_view} array.

          @attr name com.mivinia.speedtracker:com_facebook_auxiliary_view_position
        */
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#com_facebook_foreground_color}
          attribute's value can be found in the {@link #com_facebook_like_view} array.

          @attr name com.mivinia.speedtracker:com_facebook_foreground_color
        */
        public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#com_facebook_horizontal_alignment}
          attribute's value can be found in the {@link #com_facebook_like_view} array.

          @attr name com.mivinia.speedtracker:com_facebook_horizontal_alignment
        */
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#com_facebook_object_id}
          attribute's value can be found in the {@link #com_facebook_like_view} array.

          @attr name com.mivinia.speedtracker:com_facebook_object_id
        */
        public static final int com_facebook_like_view_com_facebook_object_id = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#com_facebook_object_type}
          attribute's value can be found in the {@link #com_facebook_like_view} array.

          @attr name com.mivinia.speedtracker:com_facebook_object_type
        */
        public static final int com_facebook_like_view_com_facebook_object_type = 2;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#com_facebook_style}
          attribute's value can be found in the {@link #com_facebook_like_view} array.

          @attr name com.mivinia.speedtracker:com_facebook_style
        */
        public static final int com_facebook_like_view_com_facebook_style = 3;
        /** com_facebook_login_view
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #com_facebook_login_view_com_facebook_confirm_logout com.mivinia.speedtracker:com_facebook_confirm_logout}</code></td><td></td></tr>
 <tr><td><code>{@link #com_facebook_login_view_com_facebook_login_text com.mivinia.speedtracker:com_facebook_login_text}</code></td><td></td></tr>
 <tr><td><code>{@link #com_facebook_login_view_com_facebook_logout_text com.mivinia.speedtracker:com_facebook_logout_text}</code></td><td></td></tr>
 <tr><td><code>{@link #com_facebook_login_view_com_facebook_tooltip_mode com.mivinia.speedtracker:com_facebook_tooltip_mode}</code></td><td></td></tr>
 </table>
 @see #com_facebook_login_view_com_facebook_confirm_logout
 @see #com_facebook_login_view_com_facebook_login_text
 @see #com_facebook_login_view_com_facebook_logout_text
 @see #com_facebook_login_view_com_facebook_tooltip_mode
         */
        public static final int[] com_facebook_login_view = {
            0x7f010063, 0x7f010064, 0x7f010065, 0x7f010066
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#com_facebook_confirm_logout}
          attribute's value can be found in the {@link #com_facebook_login_view} array.

          @attr name com.mivinia.speedtracker:com_facebook_confirm_logout
        */
        public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#com_facebook_login_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.

          @attr name com.mivinia.speedtracker:com_facebook_login_text
        */
        public static final int com_facebook_login_view_com_facebook_login_text = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#com_facebook_logout_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.

          @attr name com.mivinia.speedtracker:com_facebook_logout_text
        */
        public static final int com_facebook_login_view_com_facebook_logout_text = 2;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#com_facebook_tooltip_mode}
          attribute's value can be found in the {@link #com_facebook_login_view} array.

          @attr name com.mivinia.speedtracker:com_facebook_tooltip_mode
        */
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
        /** com_facebook_profile_picture_view
 <p>Includes the following attributes:</p>
 <table>
 <colgroup align="left" />
 <colgroup align="left" />
 <tr><th>Attribute</th><th>Description</th></tr>
 <tr><td><code>{@link #com_facebook_profile_picture_view_com_facebook_preset_size com.mivinia.speedtracker:com_facebook_preset_size}</code></td><td></td></tr>
 <tr><td><code>{@link #com_facebook_profile_picture_view_com_facebook_is_cropped com.mivinia.speedtracker:com_facebook_is_cropped}</code></td><td></td></tr>
 </table>
 @see #com_facebook_profile_picture_view_com_facebook_is_cropped
 @see #com_facebook_profile_picture_view_com_facebook_preset_size
         */
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010067, 0x7f010068
        };
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#com_facebook_is_cropped}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.

          @attr name com.mivinia.speedtracker:com_facebook_is_cropped
        */
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
        /**
          <p>This symbol is the offset where the {@link com.mivinia.speedtracker.R.attr#com_facebook_preset_size}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.

          @attr name com.mivinia.speedtracker:com_facebook_preset_size
        */
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;
        /** ButtonWithIconWear (watch: widget/*) */
        public static final int[] ButtonWithIconWear = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007
        };
        public static final int ButtonWithIconWear_labelText = 0;
        public static final int ButtonWithIconWear_labelTextSize = 1;
        public static final int ButtonWithIconWear_iconResource = 2;
        public static final int ButtonWithIconWear_iconWidth = 3;
        public static final int ButtonWithIconWear_iconHeight = 4;
        /** GradientTextWear (watch: widget/*) */
        public static final int[] GradientTextWear = {
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017
        };
        public static final int GradientTextWear_gradientColorBegin = 0;
        public static final int GradientTextWear_gradientColorEnd = 1;
        public static final int GradientTextWear_gradientColorBeginPosition = 2;
        public static final int GradientTextWear_gradientColorEndPosition = 3;
        public static final int GradientTextWear_withoutShadow = 4;
        /** OdometerDigitWear (watch: widget/*) */
        public static final int[] OdometerDigitWear = {
            0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035,
            0x7f010036, 0x7f010037, 0x7f010038
        };
        public static final int OdometerDigitWear_digitBackground = 0;
        public static final int OdometerDigitWear_digitColor = 1;
        public static final int OdometerDigitWear_digitType = 2;
        public static final int OdometerDigitWear_digitTypefaceName = 3;
        public static final int OdometerDigitWear_digitTextSize = 4;
        public static final int OdometerDigitWear_digitPaddingVertical = 5;
        public static final int OdometerDigitWear_digitPaddingHorizontal = 6;
        /** OdometerWear (watch: widget/*) */
        public static final int[] OdometerWear = {
            0x7f010069
        };
        public static final int OdometerWear_numberDigits = 0;
        /** ValueContainerWear (watch: widget/*) */
        public static final int[] ValueContainerWear = {
            0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059,
            0x7f01005a, 0x7f01005b, 0x7f01006a
        };
        public static final int ValueContainerWear_titleText = 0;
        public static final int ValueContainerWear_titleTextSize = 1;
        public static final int ValueContainerWear_valueTextSize = 2;
        public static final int ValueContainerWear_valueType = 3;
        public static final int ValueContainerWear_titleValueMargin = 4;
        public static final int ValueContainerWear_withoutContainerMode = 5;
        public static final int ValueContainerWear_valueGravity = 6;
    }
    public static final class bool {
        public static final int flag_show_statusbar=0x7f0c0000;
    }
    public static final class color {
        public static final int ab_tab_text_color=0x7f0d0064;
        public static final int about_disclaimer_text_color=0x7f0d0002;
        public static final int about_text_color=0x7f0d0003;
        public static final int action_bar_divider=0x7f0d0004;
        public static final int actionbar_tab_text_active=0x7f0d0005;
        public static final int actionbar_tab_text_default=0x7f0d0000;
        public static final int active_tab_text=0x7f0d0006;
        public static final int bottom_panel_title_text_color=0x7f0d0007;
        public static final int btn_dialog_text_color=0x7f0d0065;
        public static final int button_text_color=0x7f0d0008;
        public static final int cardview_dark_background=0x7f0d0009;
        public static final int cardview_light_background=0x7f0d000a;
        public static final int cardview_shadow_end_color=0x7f0d000b;
        public static final int cardview_shadow_start_color=0x7f0d000c;
        public static final int com_facebook_blue=0x7f0d000d;
        public static final int com_facebook_button_background_color=0x7f0d000e;
        public static final int com_facebook_button_background_color_disabled=0x7f0d000f;
        public static final int com_facebook_button_background_color_focused=0x7f0d0010;
        public static final int com_facebook_button_background_color_focused_disabled=0x7f0d0011;
        public static final int com_facebook_button_background_color_pressed=0x7f0d0012;
        public static final int com_facebook_button_background_color_selected=0x7f0d0013;
        public static final int com_facebook_button_border_color_focused=0x7f0d0014;
        public static final int com_facebook_button_login_silver_background_color=0x7f0d0015;
        public static final int com_facebook_button_login_silver_background_color_pressed=0x7f0d0016;
        public static final int com_facebook_button_send_background_color=0x7f0d0017;
        public static final int com_facebook_button_send_background_color_pressed=0x7f0d0018;
        public static final int com_facebook_button_text_color=0x7f0d0066;
        public static final int com_facebook_device_auth_text=0x7f0d0019;
        public static final int com_facebook_likeboxcountview_border_color=0x7f0d001a;
        public static final int com_facebook_likeboxcountview_text_color=0x7f0d001b;
        public static final int com_facebook_likeview_text_color=0x7f0d001c;
        public static final int com_facebook_messenger_blue=0x7f0d001d;
        public static final int com_facebook_send_button_text_color=0x7f0d0067;
        public static final int com_facebook_share_button_text_color=0x7f0d001e;
        public static final int common_action_bar_splitter=0x7f0d001f;
        public static final int common_google_signin_btn_text_dark=0x7f0d0068;
        public static final int common_google_signin_btn_text_dark_default=0x7f0d0020;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f0d0021;
        public static final int common_google_signin_btn_text_dark_focused=0x7f0d0022;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f0d0023;
        public static final int common_google_signin_btn_text_light=0x7f0d0069;
        public static final int common_google_signin_btn_text_light_default=0x7f0d0024;
        public static final int common_google_signin_btn_text_light_disabled=0x7f0d0025;
        public static final int common_google_signin_btn_text_light_focused=0x7f0d0026;
        public static final int common_google_signin_btn_text_light_pressed=0x7f0d0027;
        public static final int common_plus_signin_btn_text_dark=0x7f0d006a;
        public static final int common_plus_signin_btn_text_dark_default=0x7f0d0028;
        public static final int common_plus_signin_btn_text_dark_disabled=0x7f0d0029;
        public static final int common_plus_signin_btn_text_dark_focused=0x7f0d002a;
        public static final int common_plus_signin_btn_text_dark_pressed=0x7f0d002b;
        public static final int common_plus_signin_btn_text_light=0x7f0d006b;
        public static final int common_plus_signin_btn_text_light_default=0x7f0d002c;
        public static final int common_plus_signin_btn_text_light_disabled=0x7f0d002d;
        public static final int common_plus_signin_btn_text_light_focused=0x7f0d002e;
        public static final int common_plus_signin_btn_text_light_pressed=0x7f0d002f;
        public static final int dialog_button_pressed_text_color=0x7f0d0030;
        public static final int dialog_get_pro_button_buy=0x7f0d0031;
        public static final int dialog_get_pro_buy_later=0x7f0d0032;
        public static final int dialog_get_pro_description=0x7f0d0033;
        public static final int dialog_get_pro_title=0x7f0d0034;
        public static final int dialog_text_color=0x7f0d0035;
        public static final int diclaimer_text=0x7f0d0036;
        public static final int graph_background=0x7f0d0037;
        public static final int graph_caption_text_color=0x7f0d0038;
        public static final int graph_frame_color=0x7f0d0039;
        public static final int graph_graph_color=0x7f0d003a;
        public static final int graph_text_color=0x7f0d003b;
        public static final int hud_background=0x7f0d003c;
        public static final int internal_text_color_blue_dark=0x7f0d003d;
        public static final int internal_text_color_blue_light=0x7f0d003e;
        public static final int internal_text_color_gray_dark=0x7f0d003f;
        public static final int internal_text_color_gray_light=0x7f0d0040;
        public static final int internal_text_color_gray_middle=0x7f0d0041;
        public static final int internal_text_color_white=0x7f0d0042;
        public static final int internal_text_color_white_dark=0x7f0d0043;
        public static final int map_round_back_color=0x7f0d0001;
        public static final int map_translucent_panel_background=0x7f0d0044;
        public static final int odometer_text_color_default_unused_end=0x7f0d0045;
        public static final int odometer_text_color_default_unused_start=0x7f0d0046;
        public static final int odometer_text_color_default_used_end=0x7f0d0047;
        public static final int odometer_text_color_default_used_start=0x7f0d0048;
        public static final int odometer_text_color_highlight_end=0x7f0d0049;
        public static final int odometer_text_color_highlight_start=0x7f0d004a;
        public static final int row_routes_name_text=0x7f0d004b;
        public static final int row_routes_value_text=0x7f0d004c;
        public static final int scales_text_default_begin=0x7f0d004d;
        public static final int scales_text_default_end=0x7f0d004e;
        public static final int scales_text_selected_begin=0x7f0d004f;
        public static final int scales_text_selected_end=0x7f0d0050;
        public static final int setting_button_unchked_text=0x7f0d0051;
        public static final int setting_line_title=0x7f0d0052;
        public static final int setting_swipe_instruction_text=0x7f0d0053;
        public static final int tab_strip_indicator_color=0x7f0d0054;
        public static final int text_color_shadow=0x7f0d0055;
        public static final int text_color_white=0x7f0d0056;
        public static final int text_gradient_grayblue_begin=0x7f0d0057;
        public static final int text_gradient_grayblue_end=0x7f0d0058;
        public static final int text_gradient_hub_side_of_the_world_begin=0x7f0d0059;
        public static final int text_gradient_hub_side_of_the_world_end=0x7f0d005a;
        public static final int text_gradient_speedometer_Labels_begin=0x7f0d005b;
        public static final int text_gradient_speedometer_Labels_end=0x7f0d005c;
        public static final int text_gradient_value_begin=0x7f0d005d;
        public static final int text_gradient_value_end=0x7f0d005e;
        public static final int text_shadow_dark=0x7f0d005f;
        public static final int text_shadow_light=0x7f0d0060;
        public static final int text_shadow_middle=0x7f0d0061;
        public static final int unactive_tab_text=0x7f0d0062;
        public static final int value_title=0x7f0d0063;
    }
    public static final class dimen {
        public static final int about_app_name_text=0x7f060000;
        public static final int about_button_distance_buttons_horizontal=0x7f060001;
        public static final int about_button_distance_buttons_verical_default=0x7f060002;
        public static final int about_button_distance_buttons_verical_large=0x7f060003;
        public static final int about_copyright_margin_top=0x7f060004;
        public static final int about_copyright_text=0x7f060005;
        public static final int about_disclaimer_margin_top=0x7f060006;
        public static final int about_disclaimer_text=0x7f060007;
        public static final int about_margin_bottom=0x7f060008;
        public static final int about_padding_bottom=0x7f060009;
        public static final int about_padding_left=0x7f06000a;
        public static final int about_padding_rigth=0x7f06000b;
        public static final int about_padding_top=0x7f06000c;
        public static final int action_route_edit_margin_left=0x7f06000d;
        public static final int action_route_edit_margin_right=0x7f06000e;
        public static final int actionbar_action_min_width=0x7f06000f;
        public static final int actionbar_action_padding=0x7f060010;
        public static final int actionbar_fake_title_padding_left=0x7f060118;
        public static final int actionbar_fake_title_padding_right=0x7f060119;
        public static final int actionbar_tab_text_padding=0x7f060011;
        public static final int actionbar_tab_text_size=0x7f060012;
        public static final int actionbar_title_text_size=0x7f060013;
        public static final int activity_horizontal_margin=0x7f060014;
        public static final int activity_vertical_margin=0x7f060015;
        public static final int banner_margin_bottom=0x7f060016;
        public static final int btn_content_icon_height=0x7f060017;
        public static final int btn_content_padding=0x7f060018;
        public static final int btn_content_with_icon_padding=0x7f060019;
        public static final int btn_substrate_padding_bottom=0x7f06001a;
        public static final int btn_substrate_padding_left=0x7f06001b;
        public static final int btn_substrate_padding_right=0x7f06001c;
        public static final int btn_substrate_padding_top=0x7f06001d;
        public static final int btn_substrate_route_padding_bottom=0x7f06001e;
        public static final int btn_substrate_route_padding_left=0x7f06001f;
        public static final int btn_substrate_route_padding_right=0x7f060020;
        public static final int btn_substrate_route_padding_top=0x7f060021;
        public static final int btn_substrate_scale_padding_bottom=0x7f060022;
        public static final int btn_substrate_scale_padding_left=0x7f060023;
        public static final int btn_substrate_scale_padding_right=0x7f060024;
        public static final int btn_substrate_scale_padding_top=0x7f060025;
        public static final int button_with_icon_distance_between_icon_and_label=0x7f060026;
        public static final int button_with_icon_label_text_size=0x7f060027;
        public static final int cardview_compat_inset_shadow=0x7f060135;
        public static final int cardview_default_elevation=0x7f060136;
        public static final int cardview_default_radius=0x7f060137;
        public static final int com_facebook_auth_dialog_corner_radius=0x7f060138;
        public static final int com_facebook_auth_dialog_corner_radius_oversized=0x7f060139;
        public static final int com_facebook_button_corner_radius=0x7f06013a;
        public static final int com_facebook_likeboxcountview_border_radius=0x7f06013b;
        public static final int com_facebook_likeboxcountview_border_width=0x7f06013c;
        public static final int com_facebook_likeboxcountview_caret_height=0x7f06013d;
        public static final int com_facebook_likeboxcountview_caret_width=0x7f06013e;
        public static final int com_facebook_likeboxcountview_text_padding=0x7f06013f;
        public static final int com_facebook_likeboxcountview_text_size=0x7f060140;
        public static final int com_facebook_likeview_edge_padding=0x7f060141;
        public static final int com_facebook_likeview_internal_padding=0x7f060142;
        public static final int com_facebook_likeview_text_size=0x7f060143;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f060144;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f060145;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f060146;
        public static final int com_facebook_share_button_compound_drawable_padding=0x7f060147;
        public static final int com_facebook_share_button_padding_bottom=0x7f060148;
        public static final int com_facebook_share_button_padding_left=0x7f060149;
        public static final int com_facebook_share_button_padding_right=0x7f06014a;
        public static final int com_facebook_share_button_padding_top=0x7f06014b;
        public static final int com_facebook_share_button_text_size=0x7f06014c;
        public static final int com_facebook_tooltip_horizontal_padding=0x7f06014d;
        public static final int component_value_padding_horizontal=0x7f060028;
        public static final int component_value_padding_vertical=0x7f060029;
        public static final int dialog_background_padding=0x7f06002a;
        public static final int dialog_get_pro_button_buy_margin_left=0x7f06002b;
        public static final int dialog_get_pro_button_buy_margin_right=0x7f06002c;
        public static final int dialog_get_pro_button_buy_margin_top=0x7f06002d;
        public static final int dialog_get_pro_button_buy_text_size=0x7f06002e;
        public static final int dialog_get_pro_buy_later_margin_bottom=0x7f06002f;
        public static final int dialog_get_pro_buy_later_margin_top=0x7f060030;
        public static final int dialog_get_pro_buy_later_text_size=0x7f060031;
        public static final int dialog_get_pro_description_margin_left=0x7f060032;
        public static final int dialog_get_pro_description_margin_right=0x7f060033;
        public static final int dialog_get_pro_description_margin_top=0x7f060034;
        public static final int dialog_get_pro_description_text_size=0x7f060035;
        public static final int dialog_get_pro_title_margin_top=0x7f060036;
        public static final int dialog_get_pro_title_text_size=0x7f060037;
        public static final int dialog_width=0x7f06011a;
        public static final int disclaimer_padding_bottom=0x7f060038;
        public static final int disclaimer_padding_left=0x7f060039;
        public static final int disclaimer_padding_right=0x7f06003a;
        public static final int disclaimer_padding_top=0x7f06003b;
        public static final int disclaimer_text=0x7f06003c;
        public static final int distance_between_checkable_buttons=0x7f06003d;
        public static final int graph_caption_margin_bottom=0x7f06003e;
        public static final int graph_caption_margin_left=0x7f06003f;
        public static final int graph_caption_margin_right=0x7f060040;
        public static final int graph_caption_margin_top=0x7f060041;
        public static final int graph_caption_text_size=0x7f060042;
        public static final int graph_frame_padding=0x7f060043;
        public static final int graph_margin_bottom=0x7f060044;
        public static final int graph_margin_left=0x7f060045;
        public static final int graph_margin_right=0x7f060046;
        public static final int graph_margin_top=0x7f060047;
        public static final int graph_radius=0x7f060048;
        public static final int graph_text_size=0x7f060049;
        public static final int hud_content_margint_at_bottom_panel=0x7f06004a;
        public static final int hud_content_padding_left=0x7f0600f1;
        public static final int hud_content_padding_vertical=0x7f06004b;
        public static final int hud_other_value_bottom_margin=0x7f06004c;
        public static final int hud_other_value_size=0x7f06004d;
        public static final int hud_other_value_top_margin=0x7f06004e;
        public static final int hud_side_of_the_world_arrow_height=0x7f06004f;
        public static final int hud_side_of_the_world_arrow_width=0x7f060050;
        public static final int hud_side_of_the_world_padding=0x7f060051;
        public static final int hud_side_of_the_world_text_size=0x7f060052;
        public static final int hud_speed_text_size=0x7f060053;
        public static final int hud_speed_unit_text_size=0x7f060054;
        public static final int hud_speed_value_margin=0x7f060055;
        public static final int hud_speed_value_size=0x7f060056;
        public static final int hud_status_margin_right=0x7f060057;
        public static final int map_button_margin_bottom=0x7f060058;
        public static final int map_button_margin_right=0x7f060059;
        public static final int map_button_margin_top=0x7f06005a;
        public static final int map_button_padding=0x7f06005b;
        public static final int map_buttons_distance_between=0x7f06005c;
        public static final int map_course_text_size=0x7f06011b;
        public static final int map_current_trip_course_line_padding_left=0x7f0600fb;
        public static final int map_current_trip_panel_elements_distance_vertical=0x7f0600fc;
        public static final int map_current_trip_panel_padding_bottom=0x7f06005d;
        public static final int map_current_trip_panel_padding_left=0x7f06005e;
        public static final int map_current_trip_panel_padding_right=0x7f06005f;
        public static final int map_current_trip_panel_padding_top=0x7f060060;
        public static final int map_fragment_padding_bottom=0x7f0600fd;
        public static final int map_fragment_padding_left=0x7f06011c;
        public static final int map_fragment_padding_right=0x7f06011d;
        public static final int map_fragment_padding_top=0x7f06011e;
        public static final int map_fragment_round_corners=0x7f06011f;
        public static final int map_gps_status_height=0x7f060061;
        public static final int map_gps_status_margin_right=0x7f060062;
        public static final int map_gps_status_width=0x7f060063;
        public static final int map_mode_panel_buttons_margin_bottom=0x7f060064;
        public static final int map_mode_panel_margin_bottom=0x7f0600f2;
        public static final int map_mode_panel_padding_bottom=0x7f060065;
        public static final int map_mode_panel_padding_left=0x7f060066;
        public static final int map_mode_panel_padding_right=0x7f060067;
        public static final int map_mode_panel_padding_top=0x7f060068;
        public static final int map_mode_text_size=0x7f060069;
        public static final int map_value_margin_left=0x7f0600f3;
        public static final int map_value_text_size=0x7f06006a;
        public static final int map_value_title_text_size=0x7f06006b;
        public static final int match_parent=0x7f06006c;
        public static final int odometer_digit_left_margin=0x7f06006d;
        public static final int odometer_digit_margin=0x7f06006e;
        public static final int odometer_digit_padding_horizontal=0x7f06006f;
        public static final int odometer_digit_padding_vertical=0x7f060070;
        public static final int odometer_digit_right_margin=0x7f060071;
        public static final int odometer_digit_text_size=0x7f060072;
        public static final int odometer_height=0x7f060073;
        public static final int odometer_margin_at_speedvalue=0x7f060074;
        public static final int odometer_margin_left=0x7f0600fe;
        public static final int odometer_margin_right=0x7f0600ff;
        public static final int odometer_padding=0x7f060075;
        public static final int odometer_width=0x7f060076;
        public static final int pause_menu_value_large_text_size=0x7f060077;
        public static final int pause_menu_value_normal_text_size=0x7f060078;
        public static final int pause_menu_value_title_large_text_size=0x7f060079;
        public static final int pause_menu_value_title_normal_text_size=0x7f06007a;
        public static final int route_full_info_distance_between_buttons_horizontal=0x7f060100;
        public static final int route_full_info_distance_between_buttons_vertical=0x7f060120;
        public static final int route_full_info_graphics_container_inner_margin=0x7f060101;
        public static final int route_full_info_graphics_container_map_margin_bottom=0x7f060102;
        public static final int route_full_info_graphics_container_map_margin_top=0x7f060103;
        public static final int route_full_info_graphics_container_margin_bottom=0x7f060104;
        public static final int route_full_info_graphics_container_margin_top=0x7f060105;
        public static final int route_full_info_screen_padding_bottom=0x7f060106;
        public static final int route_full_info_screen_padding_left=0x7f060107;
        public static final int route_full_info_screen_padding_right=0x7f060108;
        public static final int route_full_info_screen_padding_top=0x7f060109;
        public static final int route_full_info_values_small_text_size=0x7f0600f0;
        public static final int routes_list_divider_height=0x7f06007b;
        public static final int routes_list_footer_height=0x7f06007c;
        public static final int routes_list_header_height=0x7f06007d;
        public static final int routes_list_padding=0x7f06007e;
        public static final int routes_list_padding_bottom=0x7f06007f;
        public static final int routes_list_padding_left=0x7f060080;
        public static final int routes_list_padding_right=0x7f060081;
        public static final int routes_list_padding_top=0x7f060082;
        public static final int row_dialog_drawable_padding=0x7f060083;
        public static final int row_dialog_padding=0x7f060084;
        public static final int row_dialog_text_size=0x7f060085;
        public static final int row_indicator_height=0x7f060121;
        public static final int row_indicator_padding_top=0x7f060122;
        public static final int row_indicator_width=0x7f060123;
        public static final int row_route_distance_between_value_and_title=0x7f060086;
        public static final int row_route_distance_between_values=0x7f060087;
        public static final int row_route_name_text=0x7f060088;
        public static final int row_route_padding_bottom=0x7f060089;
        public static final int row_route_padding_left=0x7f06008a;
        public static final int row_route_padding_right=0x7f06008b;
        public static final int row_route_padding_top=0x7f06008c;
        public static final int row_route_values_margin_top=0x7f06008d;
        public static final int row_route_values_text=0x7f06008e;
        public static final int row_route_values_titles_text=0x7f06008f;
        public static final int scale_selection_item_padding_horizontal=0x7f060090;
        public static final int scale_selection_item_padding_vertical=0x7f060091;
        public static final int scales_container_empty_bottom_height=0x7f060092;
        public static final int scales_container_padding_bottom=0x7f060093;
        public static final int scales_container_padding_left=0x7f060094;
        public static final int scales_container_padding_right=0x7f060095;
        public static final int scales_container_padding_top=0x7f060096;
        public static final int scales_list_footer_height=0x7f060097;
        public static final int scales_list_header_height=0x7f060098;
        public static final int scales_text_size=0x7f060099;
        public static final int setting_swipe_instruction_text_size=0x7f06009a;
        public static final int settings_content_bottom_padding=0x7f06009b;
        public static final int settings_content_padding_left=0x7f06009c;
        public static final int settings_content_padding_right=0x7f06009d;
        public static final int settings_content_padding_top=0x7f06009e;
        public static final int settings_dialog_button_text_size=0x7f060124;
        public static final int settings_dialog_buttons_container_padding_bottom=0x7f060125;
        public static final int settings_dialog_buttons_container_padding_top=0x7f060126;
        public static final int settings_dialog_padding_bottom=0x7f060127;
        public static final int settings_dialog_padding_left=0x7f060128;
        public static final int settings_dialog_padding_right=0x7f060129;
        public static final int settings_dialog_padding_top=0x7f06012a;
        public static final int settings_distance_between_buttons_horizontal=0x7f06009f;
        public static final int settings_distance_between_buttons_vertical=0x7f0600a0;
        public static final int settings_distance_between_checkable=0x7f0600a1;
        public static final int settings_lines_button_height_normal=0x7f0600a2;
        public static final int settings_lines_button_height_slim=0x7f0600a3;
        public static final int settings_lines_button_text_size_normal=0x7f0600a4;
        public static final int settings_lines_button_text_size_small=0x7f0600a5;
        public static final int settings_lines_divide_space=0x7f0600a6;
        public static final int settings_lines_text_size_normal=0x7f0600a7;
        public static final int settings_lines_text_size_small=0x7f0600a8;
        public static final int settings_margint_at_bottom_panel=0x7f0600a9;
        public static final int settings_toggle_group_padding=0x7f0600aa;
        public static final int speedometer_arrow_margin_left=0x7f0600ab;
        public static final int speedometer_avg_speed_height=0x7f0600ac;
        public static final int speedometer_avg_speed_width=0x7f0600ad;
        public static final int speedometer_background_overflow_vertical=0x7f06010a;
        public static final int speedometer_background_size=0x7f0600ae;
        public static final int speedometer_center_height=0x7f0600af;
        public static final int speedometer_center_width=0x7f0600b0;
        public static final int speedometer_container_padding_left=0x7f0600f4;
        public static final int speedometer_container_padding_right=0x7f0600f5;
        public static final int speedometer_fragment_padding_bottom=0x7f06010b;
        public static final int speedometer_fragment_padding_left=0x7f06010c;
        public static final int speedometer_fragment_padding_right=0x7f06010d;
        public static final int speedometer_fragment_padding_top=0x7f06010e;
        public static final int speedometer_gps_status_margin_right=0x7f06012b;
        public static final int speedometer_gps_status_margin_top=0x7f0600b1;
        public static final int speedometer_margin=0x7f0600b2;
        public static final int speedometer_margin_top=0x7f0600b3;
        public static final int speedometer_max_speed_height=0x7f0600b4;
        public static final int speedometer_max_speed_width=0x7f0600b5;
        public static final int speedometer_padding_marks=0x7f0600b6;
        public static final int speedometer_padding_scale=0x7f0600b7;
        public static final int speedometer_portrait_left_part_padding_left=0x7f06012c;
        public static final int speedometer_portrait_left_part_padding_right=0x7f06012d;
        public static final int speedometer_portrait_right_part_padding_bottom=0x7f06012e;
        public static final int speedometer_portrait_right_part_padding_left=0x7f06012f;
        public static final int speedometer_portrait_right_part_padding_right=0x7f060130;
        public static final int speedometer_portrait_right_part_padding_top=0x7f060131;
        public static final int speedometer_portrait_right_part_speed_value_padding_bottom=0x7f060132;
        public static final int speedometer_scale_height=0x7f0600b8;
        public static final int speedometer_side_of_the_world_arrow_height=0x7f0600b9;
        public static final int speedometer_side_of_the_world_arrow_mergin_right=0x7f0600ba;
        public static final int speedometer_side_of_the_world_arrow_width=0x7f0600bb;
        public static final int speedometer_side_of_the_world_padding=0x7f0600bc;
        public static final int speedometer_speed_label_text_size=0x7f0600bd;
        public static final int speedometer_value_height=0x7f0600be;
        public static final int speedometer_value_margin_left=0x7f06010f;
        public static final int speedometer_value_margin_right=0x7f060110;
        public static final int speedometer_value_margin_top=0x7f0600bf;
        public static final int speedometer_value_text_margint_top=0x7f0600c0;
        public static final int speedometer_value_text_size=0x7f0600c1;
        public static final int speedometer_value_width=0x7f0600c2;
        public static final int speedometer_values_container_padding_bottom=0x7f0600f6;
        public static final int speedometer_values_container_padding_bottom_free=0x7f0600f7;
        public static final int speedometer_values_container_padding_left=0x7f0600f8;
        public static final int speedometer_values_container_padding_right=0x7f0600f9;
        public static final int speedometer_values_container_padding_top=0x7f0600fa;
        public static final int speedometer_world_side_height=0x7f0600c3;
        public static final int speedometer_world_side_margin_left=0x7f0600c4;
        public static final int speedometer_world_side_margin_top=0x7f0600c5;
        public static final int speedometer_world_side_width=0x7f0600c6;
        public static final int splash_appname_height=0x7f0600c7;
        public static final int splash_appname_width=0x7f0600c8;
        public static final int splash_company_height=0x7f0600c9;
        public static final int splash_company_margin_bottom=0x7f0600ca;
        public static final int splash_company_width=0x7f0600cb;
        public static final int splash_margin_top=0x7f0600cc;
        public static final int splash_speedometer_margin_hor=0x7f0600cd;
        public static final int splash_speedometer_size=0x7f0600ce;
        public static final int status_and_direction_padding_bottom=0x7f0600cf;
        public static final int status_and_direction_padding_horizontal=0x7f0600d0;
        public static final int status_and_direction_padding_top=0x7f0600d1;
        public static final int status_and_direction_side_of_the_world_margin_top=0x7f0600d2;
        public static final int tab_strip_height=0x7f0600d3;
        public static final int tab_strip_padding_bootom=0x7f0600d4;
        public static final int tab_strip_padding_top=0x7f060133;
        public static final int tab_strip_text_size=0x7f0600d5;
        public static final int text_size_value_direction=0x7f0600d6;
        public static final int text_size_value_first=0x7f0600d7;
        public static final int text_size_value_second=0x7f0600d8;
        public static final int text_size_value_third=0x7f0600d9;
        public static final int text_size_value_title_first=0x7f0600da;
        public static final int text_size_value_title_second=0x7f0600db;
        public static final int tracking_control_distance_between_buttons=0x7f060111;
        public static final int tracking_control_panel_button_padding=0x7f0600dc;
        public static final int tracking_control_panel_button_resume_text_size=0x7f0600ef;
        public static final int tracking_control_panel_button_text_size=0x7f0600dd;
        public static final int tracking_control_panel_content_elapsed_time_text_size=0x7f0600de;
        public static final int tracking_control_panel_header_height=0x7f0600df;
        public static final int tracking_control_panel_header_text_margin_top=0x7f0600e0;
        public static final int tracking_control_panel_header_text_size=0x7f0600e1;
        public static final int tracking_control_panel_header_title_margin_left=0x7f0600e2;
        public static final int tracking_control_panel_header_title_time_margin_right=0x7f0600e3;
        public static final int tracking_control_panel_indicator_marginLeft=0x7f0600e4;
        public static final int tracking_control_panel_indicator_padding=0x7f0600e5;
        public static final int tracking_control_panel_indicator_size=0x7f0600e6;
        public static final int tracking_controls_container_margin_left=0x7f060112;
        public static final int tracking_controls_container_margin_right=0x7f060113;
        public static final int tracking_controls_container_padding_top=0x7f060134;
        public static final int tracking_fragment_padding_bottom=0x7f060114;
        public static final int tracking_fragment_padding_left=0x7f060115;
        public static final int tracking_fragment_padding_right=0x7f060116;
        public static final int tracking_fragment_padding_top=0x7f060117;
        public static final int tracking_screen_distance_betwen_elements_horizontal=0x7f0600e7;
        public static final int tracking_screen_distance_betwen_elements_vertical=0x7f0600e8;
        public static final int tracking_screen_padding_bottom=0x7f0600e9;
        public static final int tracking_screen_padding_left=0x7f0600ea;
        public static final int tracking_screen_padding_right=0x7f0600eb;
        public static final int tracking_screen_padding_top=0x7f0600ec;
        public static final int value_container_distance_between_title_and_value=0x7f0600ed;
        public static final int wrap_content=0x7f0600ee;
    }
    public static final class drawable {
        public static final int ab_action_background=0x7f020000;
        public static final int ab_action_background_default=0x7f020001;
        public static final int ab_action_background_pressed=0x7f020002;
        public static final int ab_action_custom_background=0x7f020003;
        public static final int ab_action_custom_divider=0x7f020004;
        public static final int ab_background=0x7f020005;
        public static final int ab_divider=0x7f020006;
        public static final int ab_stacked_background=0x7f020007;
        public static final int ab_stacked_solid_speedtracker=0x7f020008;
        public static final int ab_tab_indicator=0x7f020009;
        public static final int action_edit_route=0x7f02000a;
        public static final int ads_alert_bg=0x7f02000b;
        public static final int ads_arrow_l=0x7f02000c;
        public static final int ads_arrow_r=0x7f02000d;
        public static final int ads_button_black=0x7f02000e;
        public static final int ads_button_black_selector=0x7f02000f;
        public static final int ads_button_orang=0x7f020010;
        public static final int ads_button_orang_selector=0x7f020011;
        public static final int ads_line_separator=0x7f020012;
        public static final int alerts_and_states_error=0x7f020013;
        public static final int alerts_and_states_warning=0x7f020014;
        public static final int app_name=0x7f020015;
        public static final int back_activity_speedometer=0x7f020016;
        public static final int back_activity_speedometer_repeat=0x7f020017;
        public static final int back_buttons=0x7f020018;
        public static final int back_odometer=0x7f020019;
        public static final int back_settings_dialog_buttons_separator=0x7f02001a;
        public static final int back_settings_inner=0x7f02001b;
        public static final int back_settings_outer=0x7f02001c;
        public static final int back_table_values=0x7f02001d;
        public static final int bg=0x7f02001e;
        public static final int bottom_panel_light_circle_background=0x7f02001f;
        public static final int bottom_panel_light_content_background=0x7f020020;
        public static final int bottom_panel_light_header_background=0x7f020021;
        public static final int bottom_panel_light_off=0x7f020022;
        public static final int bottom_panel_light_on=0x7f020023;
        public static final int btn_blue=0x7f020024;
        public static final int btn_blue_normal=0x7f020025;
        public static final int btn_blue_normal_internal=0x7f020026;
        public static final int btn_blue_pressed=0x7f020027;
        public static final int btn_blue_pressed_internal=0x7f020028;
        public static final int btn_checkable_center=0x7f020029;
        public static final int btn_checkable_center_checked=0x7f02002a;
        public static final int btn_checkable_center_normal=0x7f02002b;
        public static final int btn_checkable_down=0x7f02002c;
        public static final int btn_checkable_down_checked=0x7f02002d;
        public static final int btn_checkable_down_normal=0x7f02002e;
        public static final int btn_checkable_left=0x7f02002f;
        public static final int btn_checkable_left_checked=0x7f020030;
        public static final int btn_checkable_left_normal=0x7f020031;
        public static final int btn_checkable_right=0x7f020032;
        public static final int btn_checkable_right_checked=0x7f020033;
        public static final int btn_checkable_right_normal=0x7f020034;
        public static final int btn_checkable_up=0x7f020035;
        public static final int btn_checkable_up_checked=0x7f020036;
        public static final int btn_checkable_up_normal=0x7f020037;
        public static final int btn_default=0x7f020038;
        public static final int btn_default_normal=0x7f020039;
        public static final int btn_default_normal_internal=0x7f02003a;
        public static final int btn_default_pressed=0x7f02003b;
        public static final int btn_default_pressed_internal=0x7f02003c;
        public static final int btn_free=0x7f02003d;
        public static final int btn_free_normal=0x7f02003e;
        public static final int btn_free_pressed=0x7f02003f;
        public static final int btn_free_shadow=0x7f020040;
        public static final int btn_red=0x7f020041;
        public static final int btn_red_normal=0x7f020042;
        public static final int btn_red_normal_internal=0x7f020043;
        public static final int btn_red_pressed=0x7f020044;
        public static final int btn_red_pressed_internal=0x7f020045;
        public static final int buy=0x7f020046;
        public static final int buy2x=0x7f020047;
        public static final int com_facebook_auth_dialog_background=0x7f020048;
        public static final int com_facebook_auth_dialog_cancel_background=0x7f020049;
        public static final int com_facebook_auth_dialog_header_background=0x7f02004a;
        public static final int com_facebook_button_background=0x7f02004b;
        public static final int com_facebook_button_icon=0x7f02004c;
        public static final int com_facebook_button_icon_blue=0x7f02004d;
        public static final int com_facebook_button_icon_white=0x7f02004e;
        public static final int com_facebook_button_like_background=0x7f02004f;
        public static final int com_facebook_button_like_icon_selected=0x7f020050;
        public static final int com_facebook_button_login_silver_background=0x7f020051;
        public static final int com_facebook_button_send_background=0x7f020052;
        public static final int com_facebook_button_send_icon_blue=0x7f020053;
        public static final int com_facebook_button_send_icon_white=0x7f020054;
        public static final int com_facebook_close=0x7f020055;
        public static final int com_facebook_favicon_white=0x7f020056;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f020057;
        public static final int com_facebook_profile_picture_blank_square=0x7f020058;
        public static final int com_facebook_send_button_icon=0x7f020059;
        public static final int com_facebook_tooltip_black_background=0x7f02005a;
        public static final int com_facebook_tooltip_black_bottomnub=0x7f02005b;
        public static final int com_facebook_tooltip_black_topnub=0x7f02005c;
        public static final int com_facebook_tooltip_black_xout=0x7f02005d;
        public static final int com_facebook_tooltip_blue_background=0x7f02005e;
        public static final int com_facebook_tooltip_blue_bottomnub=0x7f02005f;
        public static final int com_facebook_tooltip_blue_topnub=0x7f020060;
        public static final int com_facebook_tooltip_blue_xout=0x7f020061;
        public static final int common_full_open_on_phone=0x7f020062;
        public static final int common_google_signin_btn_icon_dark=0x7f020063;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f020064;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f020065;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f020066;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f020067;
        public static final int common_google_signin_btn_icon_light=0x7f020068;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f020069;
        public static final int common_google_signin_btn_icon_light_focused=0x7f02006a;
        public static final int common_google_signin_btn_icon_light_normal=0x7f02006b;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f02006c;
        public static final int common_google_signin_btn_text_dark=0x7f02006d;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f02006e;
        public static final int common_google_signin_btn_text_dark_focused=0x7f02006f;
        public static final int common_google_signin_btn_text_dark_normal=0x7f020070;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f020071;
        public static final int common_google_signin_btn_text_light=0x7f020072;
        public static final int common_google_signin_btn_text_light_disabled=0x7f020073;
        public static final int common_google_signin_btn_text_light_focused=0x7f020074;
        public static final int common_google_signin_btn_text_light_normal=0x7f020075;
        public static final int common_google_signin_btn_text_light_pressed=0x7f020076;
        public static final int common_ic_googleplayservices=0x7f020077;
        public static final int common_plus_signin_btn_icon_dark=0x7f020078;
        public static final int common_plus_signin_btn_icon_dark_disabled=0x7f020079;
        public static final int common_plus_signin_btn_icon_dark_focused=0x7f02007a;
        public static final int common_plus_signin_btn_icon_dark_normal=0x7f02007b;
        public static final int common_plus_signin_btn_icon_dark_pressed=0x7f02007c;
        public static final int common_plus_signin_btn_icon_light=0x7f02007d;
        public static final int common_plus_signin_btn_icon_light_disabled=0x7f02007e;
        public static final int common_plus_signin_btn_icon_light_focused=0x7f02007f;
        public static final int common_plus_signin_btn_icon_light_normal=0x7f020080;
        public static final int common_plus_signin_btn_icon_light_pressed=0x7f020081;
        public static final int common_plus_signin_btn_text_dark=0x7f020082;
        public static final int common_plus_signin_btn_text_dark_disabled=0x7f020083;
        public static final int common_plus_signin_btn_text_dark_focused=0x7f020084;
        public static final int common_plus_signin_btn_text_dark_normal=0x7f020085;
        public static final int common_plus_signin_btn_text_dark_pressed=0x7f020086;
        public static final int common_plus_signin_btn_text_light=0x7f020087;
        public static final int common_plus_signin_btn_text_light_disabled=0x7f020088;
        public static final int common_plus_signin_btn_text_light_focused=0x7f020089;
        public static final int common_plus_signin_btn_text_light_normal=0x7f02008a;
        public static final int common_plus_signin_btn_text_light_pressed=0x7f02008b;
        public static final int company=0x7f02008c;
        public static final int cursor=0x7f02008d;
        public static final int facebook_icon=0x7f02008e;
        public static final int ic_ab_action_apply=0x7f02008f;
        public static final int ic_ab_action_edit=0x7f020090;
        public static final int ic_ab_action_settings=0x7f020091;
        public static final int ic_ab_action_trip=0x7f020092;
        public static final int ic_ab_action_trip_locked=0x7f020093;
        public static final int ic_ab_back=0x7f020094;
        public static final int ic_ab_logo_shadow=0x7f020095;
        public static final int ic_btn_contact=0x7f020096;
        public static final int ic_btn_delete=0x7f020097;
        public static final int ic_btn_export=0x7f020098;
        public static final int ic_btn_facebook=0x7f020099;
        public static final int ic_btn_fake_icon=0x7f02009a;
        public static final int ic_btn_graph=0x7f02009b;
        public static final int ic_btn_map=0x7f02009c;
        public static final int ic_btn_map_location=0x7f02009d;
        public static final int ic_btn_map_scale_down=0x7f02009e;
        public static final int ic_btn_map_scale_up=0x7f02009f;
        public static final int ic_btn_map_zoom_in=0x7f0200a0;
        public static final int ic_btn_map_zoom_out=0x7f0200a1;
        public static final int ic_btn_our_apps=0x7f0200a2;
        public static final int ic_btn_rate=0x7f0200a3;
        public static final int ic_btn_rename=0x7f0200a4;
        public static final int ic_btn_resume=0x7f0200a5;
        public static final int ic_btn_scale=0x7f0200a6;
        public static final int ic_btn_share=0x7f0200a7;
        public static final int ic_btn_statistics=0x7f0200a8;
        public static final int ic_btn_stop=0x7f0200a9;
        public static final int ic_btn_twitter=0x7f0200aa;
        public static final int ic_btn_watch_tutorial=0x7f0200ab;
        public static final int ic_facebook=0x7f0200ac;
        public static final int ic_gmail=0x7f0200ad;
        public static final int ic_gps_disabled=0x7f0200ae;
        public static final int ic_gps_disabled_mirror=0x7f0200af;
        public static final int ic_gps_enabled=0x7f0200b0;
        public static final int ic_gps_enabled1=0x7f0200b1;
        public static final int ic_gps_enabled_mirror=0x7f0200b2;
        public static final int ic_launcher=0x7f0200b3;
        public static final int ic_launcher_free=0x7f0200b4;
        public static final int ic_list_arrow=0x7f0200b5;
        public static final int ic_map_marker=0x7f0200b6;
        public static final int ic_radio=0x7f0200b7;
        public static final int ic_radio_default=0x7f0200b8;
        public static final int ic_radio_pressed=0x7f0200b9;
        public static final int ic_twitter=0x7f0200ba;
        public static final int ic_worldside_east=0x7f0200bb;
        public static final int ic_worldside_north=0x7f0200bc;
        public static final int ic_worldside_north_east=0x7f0200bd;
        public static final int ic_worldside_north_west=0x7f0200be;
        public static final int ic_worldside_south=0x7f0200bf;
        public static final int ic_worldside_south_east=0x7f0200c0;
        public static final int ic_worldside_south_west=0x7f0200c1;
        public static final int ic_worldside_west=0x7f0200c2;
        public static final int icon=0x7f0200c3;
        public static final int icon_finish=0x7f0200c4;
        public static final int icon_start=0x7f0200c5;
        public static final int icon_test_app=0x7f0200c6;
        public static final int lst_center_normal_internal=0x7f0200c7;
        public static final int lst_center_pressed_internal=0x7f0200c8;
        public static final int lst_center_pressed_internal_raw=0x7f0200c9;
        public static final int lst_down_normal_internal=0x7f0200ca;
        public static final int lst_down_pressed_internal=0x7f0200cb;
        public static final int lst_down_pressed_internal_raw=0x7f0200cc;
        public static final int lst_full_normal_internal=0x7f0200cd;
        public static final int lst_full_pressed_internal=0x7f0200ce;
        public static final int lst_full_pressed_internal_raw=0x7f0200cf;
        public static final int lst_route_center=0x7f0200d0;
        public static final int lst_route_center_normal=0x7f0200d1;
        public static final int lst_route_center_pressed=0x7f0200d2;
        public static final int lst_route_down=0x7f0200d3;
        public static final int lst_route_down_normal=0x7f0200d4;
        public static final int lst_route_down_pressed=0x7f0200d5;
        public static final int lst_route_full=0x7f0200d6;
        public static final int lst_route_full_normal=0x7f0200d7;
        public static final int lst_route_full_pressed=0x7f0200d8;
        public static final int lst_route_up=0x7f0200d9;
        public static final int lst_route_up_normal=0x7f0200da;
        public static final int lst_route_up_pressed=0x7f0200db;
        public static final int lst_scale_center=0x7f0200dc;
        public static final int lst_scale_center_normal=0x7f0200dd;
        public static final int lst_scale_center_pressed=0x7f0200de;
        public static final int lst_scale_down=0x7f0200df;
        public static final int lst_scale_down_normal=0x7f0200e0;
        public static final int lst_scale_down_pressed=0x7f0200e1;
        public static final int lst_scale_full=0x7f0200e2;
        public static final int lst_scale_full_normal=0x7f0200e3;
        public static final int lst_scale_full_pressed=0x7f0200e4;
        public static final int lst_scale_up=0x7f0200e5;
        public static final int lst_scale_up_normal=0x7f0200e6;
        public static final int lst_scale_up_pressed=0x7f0200e7;
        public static final int lst_substrate_center=0x7f0200e8;
        public static final int lst_substrate_down=0x7f0200e9;
        public static final int lst_substrate_full=0x7f0200ea;
        public static final int lst_substrate_up=0x7f0200eb;
        public static final int lst_up_normal_internal=0x7f0200ec;
        public static final int lst_up_pressed_internal=0x7f0200ed;
        public static final int lst_up_pressed_internal_raw=0x7f0200ee;
        public static final int messenger_bubble_large_blue=0x7f0200ef;
        public static final int messenger_bubble_large_white=0x7f0200f0;
        public static final int messenger_bubble_small_blue=0x7f0200f1;
        public static final int messenger_bubble_small_white=0x7f0200f2;
        public static final int messenger_button_blue_bg_round=0x7f0200f3;
        public static final int messenger_button_blue_bg_selector=0x7f0200f4;
        public static final int messenger_button_send_round_shadow=0x7f0200f5;
        public static final int messenger_button_white_bg_round=0x7f0200f6;
        public static final int messenger_button_white_bg_selector=0x7f0200f7;
        public static final int mock_activity_background=0x7f0200f8;
        public static final int mock_dotted_background=0x7f0200f9;
        public static final int mock_speed_value_background=0x7f0200fa;
        public static final int mock_speed_value_bottom_light=0x7f0200fb;
        public static final int mock_speedometer_side_of_the_world_background=0x7f0200fc;
        public static final int mock_tracking_control_panel_indicator=0x7f0200fd;
        public static final int odometer_digit_grey_0=0x7f0200fe;
        public static final int odometer_digit_normal_0=0x7f0200ff;
        public static final int odometer_digit_normal_1=0x7f020100;
        public static final int odometer_digit_normal_2=0x7f020101;
        public static final int odometer_digit_normal_3=0x7f020102;
        public static final int odometer_digit_normal_4=0x7f020103;
        public static final int odometer_digit_normal_5=0x7f020104;
        public static final int odometer_digit_normal_6=0x7f020105;
        public static final int odometer_digit_normal_7=0x7f020106;
        public static final int odometer_digit_normal_8=0x7f020107;
        public static final int odometer_digit_normal_9=0x7f020108;
        public static final int odometer_digit_red_0=0x7f020109;
        public static final int odometer_digit_red_1=0x7f02010a;
        public static final int odometer_digit_red_2=0x7f02010b;
        public static final int odometer_digit_red_3=0x7f02010c;
        public static final int odometer_digit_red_4=0x7f02010d;
        public static final int odometer_digit_red_5=0x7f02010e;
        public static final int odometer_digit_red_6=0x7f02010f;
        public static final int odometer_digit_red_7=0x7f020110;
        public static final int odometer_digit_red_8=0x7f020111;
        public static final int odometer_digit_red_9=0x7f020112;
        public static final int speedometer_arrow=0x7f020113;
        public static final int speedometer_arrow_portrait_unused=0x7f020114;
        public static final int speedometer_arrow_raw=0x7f020115;
        public static final int speedometer_background=0x7f020116;
        public static final int speedometer_central=0x7f020117;
        public static final int speedometer_mark_red=0x7f020118;
        public static final int speedometer_mark_yellow=0x7f020119;
        public static final int speedtracker_ico=0x7f02011a;
        public static final int speedtracker_ico2x=0x7f02011b;
        public static final int speedtracker_img=0x7f02011c;
        public static final int speedtracker_img2x=0x7f02011d;
        public static final int splash_speedometor=0x7f02011e;
        public static final int tab_selected_focused_speedtracker=0x7f02011f;
        public static final int tab_selected_pressed_speedtracker=0x7f020120;
        public static final int tab_selected_speedtracker=0x7f020121;
        public static final int tab_unselected_focused_speedtracker=0x7f020122;
        public static final int tab_unselected_pressed_speedtracker=0x7f020123;
        public static final int tab_unselected_speedtracker=0x7f020124;
        public static final int twitter_icon=0x7f020125;
    }
    public static final class fraction {
        public static final int settings_line_title_with_three_buttons_weight=0x7f070000;
        public static final int settings_line_title_with_two_buttons_weight=0x7f070001;
        public static final int text_gradient_begin_position=0x7f070002;
        public static final int text_gradient_end_position=0x7f070003;
    }
    public static final class id {
        public static final int about_application_name=0x7f0e0067;
        public static final int about_contact_us=0x7f0e0066;
        public static final int about_copyright=0x7f0e0068;
        public static final int about_disclaimer=0x7f0e0069;
        public static final int about_facebook=0x7f0e0064;
        public static final int about_rate_app=0x7f0e0063;
        public static final int about_twitter=0x7f0e0065;
        public static final int about_watch_video_tutorial=0x7f0e0062;
        public static final int action_edit_route=0x7f0e00d1;
        public static final int action_settings=0x7f0e00cf;
        public static final int action_track_list=0x7f0e00ce;
        public static final int action_track_list_locked=0x7f0e00cd;
        public static final int adjust_height=0x7f0e0008;
        public static final int adjust_width=0x7f0e0009;
        public static final int adsbase=0x7f0e00b8;
        public static final int adsbaseqq=0x7f0e00ba;
        public static final int alert_button1_ads=0x7f0e0034;
        public static final int alert_button1_text_ads=0x7f0e0035;
        public static final int alert_button2_ads=0x7f0e0036;
        public static final int alert_button2_text_ads=0x7f0e0037;
        public static final int alert_button3_ads=0x7f0e0038;
        public static final int alert_button3_text_ads=0x7f0e0039;
        public static final int alert_line_ads=0x7f0e0032;
        public static final int alert_message_ads=0x7f0e0033;
        public static final int alert_title_ads=0x7f0e0031;
        public static final int altitude=0x7f0e001b;
        public static final int auto=0x7f0e0018;
        public static final int automatic=0x7f0e0029;
        public static final int banner_view=0x7f0e0079;
        public static final int bottom=0x7f0e0011;
        public static final int box_count=0x7f0e0025;
        public static final int btn=0x7f0e00b7;
        public static final int btn1=0x7f0e00b9;
        public static final int button=0x7f0e0026;
        public static final int buy_image=0x7f0e00b0;
        public static final int cancel_button=0x7f0e003f;
        public static final int center=0x7f0e0028;
        public static final int close=0x7f0e0047;
        public static final int com_facebook_body_frame=0x7f0e0041;
        public static final int com_facebook_button_xout=0x7f0e0043;
        public static final int com_facebook_device_auth_instructions=0x7f0e003c;
        public static final int com_facebook_fragment_container=0x7f0e003a;
        public static final int com_facebook_login_activity_progress_bar=0x7f0e0040;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0e0045;
        public static final int com_facebook_tooltip_bubble_view_text_body=0x7f0e0044;
        public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f0e0042;
        public static final int component_button_icon=0x7f0e0048;
        public static final int component_button_label=0x7f0e0049;
        public static final int confirmation_code=0x7f0e003d;
        public static final int control_panel_buttons_container=0x7f0e00c1;
        public static final int control_panel_container=0x7f0e00bc;
        public static final int control_panel_elapsed_time_value=0x7f0e00c0;
        public static final int control_panel_handle=0x7f0e00bb;
        public static final int control_panel_indicator=0x7f0e00bd;
        public static final int control_panel_title=0x7f0e00be;
        public static final int control_panel_title_time=0x7f0e00bf;
        public static final int control_panel_tracking_control_pause=0x7f0e00c4;
        public static final int control_panel_tracking_control_resume=0x7f0e00c3;
        public static final int control_panel_tracking_control_start=0x7f0e00c2;
        public static final int coords=0x7f0e001c;
        public static final int dark=0x7f0e0019;
        public static final int dashboard_map_container=0x7f0e006c;
        public static final int dashboard_speedometer_container=0x7f0e006a;
        public static final int dashboard_trip_computer_container=0x7f0e006b;
        public static final int dialog_get_pro_version=0x7f0e005f;
        public static final int dialog_get_pro_version_later=0x7f0e0060;
        public static final int dialog_get_pro_version_title=0x7f0e005e;
        public static final int dialog_rename=0x7f0e0061;
        public static final int dialog_settings_about_app=0x7f0e009b;
        public static final int dialog_settings_close=0x7f0e009c;
        public static final int dialog_settings_content_container=0x7f0e009a;
        public static final int disclaimer_container=0x7f0e006d;
        public static final int display_always=0x7f0e002a;
        public static final int distance=0x7f0e001d;
        public static final int fake_title=0x7f0e00d0;
        public static final int fragment_content=0x7f0e009d;
        public static final int fragment_end_trip_container=0x7f0e006e;
        public static final int gps_disabled=0x7f0e0056;
        public static final int gps_enabled=0x7f0e0055;
        public static final int graph=0x7f0e0089;
        public static final int graph_caption=0x7f0e008a;
        public static final int header=0x7f0e00b1;
        public static final int highlight=0x7f0e000f;
        public static final int hud_content=0x7f0e0070;
        public static final int hud_speed_unit=0x7f0e0072;
        public static final int hud_speed_unit_mirror=0x7f0e0074;
        public static final int hud_speed_value=0x7f0e0071;
        public static final int hybrid=0x7f0e000b;
        public static final int icon=0x7f0e00b2;
        public static final int icon_only=0x7f0e0015;
        public static final int inline=0x7f0e0027;
        public static final int integer_digit=0x7f0e001e;
        public static final int large=0x7f0e002c;
        public static final int left=0x7f0e0012;
        public static final int left_arrow=0x7f0e00b5;
        public static final int light=0x7f0e001a;
        public static final int main_fragment_container=0x7f0e002e;
        public static final int main_image=0x7f0e00af;
        public static final int map=0x7f0e0076;
        public static final int map_fragment_container=0x7f0e007d;
        public static final int map_fullscreen=0x7f0e0000;
        public static final int map_modes=0x7f0e007a;
        public static final int map_my_position=0x7f0e0001;
        public static final int map_panel_modes_container=0x7f0e0002;
        public static final int map_trip_state_container=0x7f0e0003;
        public static final int map_zoom_in=0x7f0e0004;
        public static final int map_zoom_out=0x7f0e0005;
        public static final int mes=0x7f0e00ae;
        public static final int messenger_send_button=0x7f0e00c5;
        public static final int never_display=0x7f0e002b;
        public static final int none=0x7f0e000a;
        public static final int normal=0x7f0e000c;
        public static final int odometer=0x7f0e00a0;
        public static final int odometer_value_01=0x7f0e0052;
        public static final int odometer_value_1=0x7f0e0051;
        public static final int odometer_value_10=0x7f0e0050;
        public static final int odometer_value_100=0x7f0e004f;
        public static final int odometer_value_100k=0x7f0e004c;
        public static final int odometer_value_10k=0x7f0e004d;
        public static final int odometer_value_1k=0x7f0e004e;
        public static final int open_graph=0x7f0e0022;
        public static final int page=0x7f0e0023;
        public static final int pager=0x7f0e00a9;
        public static final int pager_tab_strip=0x7f0e00aa;
        public static final int progressView=0x7f0e00cc;
        public static final int progress_bar=0x7f0e003e;
        public static final int right=0x7f0e0013;
        public static final int right_arrow=0x7f0e00b6;
        public static final int route_graph_container=0x7f0e0083;
        public static final int route_map_container=0x7f0e0084;
        public static final int route_trip_computer_default_mode_container=0x7f0e008b;
        public static final int route_trip_computer_delete=0x7f0e0087;
        public static final int route_trip_computer_edit_mode_container=0x7f0e008e;
        public static final int route_trip_computer_export=0x7f0e0085;
        public static final int route_trip_computer_graph=0x7f0e008c;
        public static final int route_trip_computer_map=0x7f0e008d;
        public static final int route_trip_computer_rename=0x7f0e0088;
        public static final int route_trip_computer_share=0x7f0e0086;
        public static final int routes_list=0x7f0e008f;
        public static final int routes_list_empty=0x7f0e0090;
        public static final int row_check_indicator=0x7f0e0006;
        public static final int row_route_distance=0x7f0e00c8;
        public static final int row_route_distance_container=0x7f0e00c7;
        public static final int row_route_elapsed_time=0x7f0e00ca;
        public static final int row_route_elapsed_time_container=0x7f0e00c9;
        public static final int row_route_name=0x7f0e00c6;
        public static final int row_scale_title=0x7f0e00cb;
        public static final int row_title_indicator=0x7f0e0007;
        public static final int satellite=0x7f0e000d;
        public static final int scale_selection_fragment=0x7f0e0094;
        public static final int scale_selection_main_fragment=0x7f0e002f;
        public static final int section_label=0x7f0e0075;
        public static final int setting_automatic_stop_detection=0x7f0e0096;
        public static final int setting_line_buttons_container=0x7f0e0054;
        public static final int setting_line_title=0x7f0e0053;
        public static final int setting_orientation=0x7f0e0095;
        public static final int settings_list_possible_scales=0x7f0e0093;
        public static final int settings_our_apps=0x7f0e0099;
        public static final int settings_scale=0x7f0e0098;
        public static final int settings_statistics=0x7f0e0097;
        public static final int side_of_the_world=0x7f0e001f;
        public static final int side_of_the_world_name=0x7f0e004b;
        public static final int side_of_the_world_name_mirror=0x7f0e0073;
        public static final int signal_status=0x7f0e004a;
        public static final int small=0x7f0e002d;
        public static final int speed=0x7f0e0020;
        public static final int speed_value=0x7f0e009f;
        public static final int speedometer=0x7f0e009e;
        public static final int speedometer_arrow=0x7f0e005b;
        public static final int speedometer_avg_speed=0x7f0e005a;
        public static final int speedometer_central=0x7f0e0058;
        public static final int speedometer_max_speed=0x7f0e0059;
        public static final int speedometer_reference_size_label=0x7f0e0057;
        public static final int speedometer_values_container=0x7f0e00a1;
        public static final int standard=0x7f0e0016;
        public static final int statistics_fragment_container=0x7f0e00a8;
        public static final int terrain=0x7f0e000e;
        public static final int text=0x7f0e00b3;
        public static final int textView=0x7f0e003b;
        public static final int time=0x7f0e0021;
        public static final int tips_main_fragment=0x7f0e0030;
        public static final int top=0x7f0e0014;
        public static final int tracking_control_container=0x7f0e00a2;
        public static final int tracking_control_end_trip=0x7f0e00a4;
        public static final int tracking_control_panel=0x7f0e006f;
        public static final int tracking_control_pause_trip=0x7f0e00a5;
        public static final int tracking_control_resume_trip=0x7f0e00a3;
        public static final int tracking_control_start_trip=0x7f0e00a6;
        public static final int trip_info_fragment_container=0x7f0e0092;
        public static final int trips_fragment_container=0x7f0e0091;
        public static final int unknown=0x7f0e0024;
        public static final int usual=0x7f0e0010;
        public static final int value_altitude=0x7f0e00ac;
        public static final int value_avg_speed=0x7f0e007e;
        public static final int value_coordinates=0x7f0e00ad;
        public static final int value_course=0x7f0e007b;
        public static final int value_course_text_only=0x7f0e007c;
        public static final int value_current_speed=0x7f0e0077;
        public static final int value_distance=0x7f0e0080;
        public static final int value_elapsed_time=0x7f0e0078;
        public static final int value_max_speed=0x7f0e007f;
        public static final int value_routes_count=0x7f0e00a7;
        public static final int value_status_and_direction=0x7f0e00ab;
        public static final int value_stopped_time=0x7f0e0081;
        public static final int value_title=0x7f0e005c;
        public static final int value_travel_time=0x7f0e0082;
        public static final int value_value=0x7f0e005d;
        public static final int viewSwitcher=0x7f0e00b4;
        public static final int web_page=0x7f0e0046;
        public static final int wide=0x7f0e0017;
        public static final int blink_indicator=0x7f0e00d2;
        public static final int btn_cancel=0x7f0e00d3;
        public static final int btn_discard=0x7f0e00d4;
        public static final int btn_pause=0x7f0e00d5;
        public static final int btn_resume=0x7f0e00d6;
        public static final int btn_save=0x7f0e00d7;
        public static final int btn_start=0x7f0e00d8;
        public static final int btn_stop=0x7f0e00d9;
        public static final int container=0x7f0e00da;
        public static final int dismiss_overlay=0x7f0e00db;
        public static final int grid_pager=0x7f0e00dc;
        public static final int tv_elapsed_time_value=0x7f0e00dd;
        public static final int value_latitude=0x7f0e00de;
        public static final int value_longitude=0x7f0e00df;
        public static final int watch_view_stub=0x7f0e00e0;
    }
    public static final class integer {
        public static final int dashboard_map_weight=0x7f08000c;
        public static final int dashboard_speedometer_weight=0x7f08000d;
        public static final int google_play_services_version=0x7f08000e;
        public static final int map_cource_container_weight=0x7f080007;
        public static final int map_current_speed_container_weight=0x7f080008;
        public static final int map_elapsed_time_container_weight=0x7f080009;
        public static final int map_mode_panel_buttons_weight=0x7f08000a;
        public static final int map_mode_panel_space_weight=0x7f08000b;
        public static final int setting_automatic_stop_detection_default_value=0x7f08000f;
        public static final int setting_map_mode_default_value=0x7f080010;
        public static final int setting_orientation_default_value=0x7f080011;
        public static final int setting_scale_default_value=0x7f080012;
        public static final int setting_show_max_and_avg_marks_default_value=0x7f080013;
        public static final int setting_unit_default_value=0x7f080006;
        public static final int text_shadow_down_x=0x7f080000;
        public static final int text_shadow_down_y=0x7f080001;
        public static final int text_shadow_radius=0x7f080002;
        public static final int text_shadow_up_large_y=0x7f080003;
        public static final int text_shadow_up_x=0x7f080004;
        public static final int text_shadow_up_y=0x7f080005;
    }
    public static final class layout {
        public static final int activity_about_application=0x7f030000;
        public static final int activity_disclaimer=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_map_fullscreen=0x7f030003;
        public static final int activity_scale_selection=0x7f030004;
        public static final int activity_settings=0x7f030005;
        public static final int activity_statistics=0x7f030006;
        public static final int activity_trips=0x7f030007;
        public static final int aletr_popap=0x7f030008;
        public static final int aletr_popap_tab=0x7f030009;
        public static final int aletr_popap_test=0x7f03000a;
        public static final int com_facebook_activity_layout=0x7f03000b;
        public static final int com_facebook_device_auth_dialog_fragment=0x7f03000c;
        public static final int com_facebook_login_fragment=0x7f03000d;
        public static final int com_facebook_tooltip_bubble=0x7f03000e;
        public static final int com_twitter_login_activity_layout=0x7f03000f;
        public static final int component_button_with_icon=0x7f030010;
        public static final int component_direction_signal_status=0x7f030011;
        public static final int component_edit_route_action_view=0x7f030012;
        public static final int component_fake_title=0x7f030013;
        public static final int component_odometer=0x7f030014;
        public static final int component_settings_line=0x7f030015;
        public static final int component_settings_line_button=0x7f030016;
        public static final int component_signal_status_view=0x7f030017;
        public static final int component_speedometer=0x7f030018;
        public static final int component_tab_toggle=0x7f030019;
        public static final int component_value_container=0x7f03001a;
        public static final int dialog_get_pro_version=0x7f03001b;
        public static final int dialog_rename_route=0x7f03001c;
        public static final int fragment_about=0x7f03001d;
        public static final int fragment_dashboard=0x7f03001e;
        public static final int fragment_disclaimer=0x7f03001f;
        public static final int fragment_hud=0x7f030020;
        public static final int fragment_main_dummy=0x7f030021;
        public static final int fragment_map=0x7f030022;
        public static final int fragment_map_fullscreen=0x7f030023;
        public static final int fragment_map_fullscreen_main=0x7f030024;
        public static final int fragment_map_route=0x7f030025;
        public static final int fragment_map_route_fullscreen=0x7f030026;
        public static final int fragment_route_full_info=0x7f030027;
        public static final int fragment_route_graph=0x7f030028;
        public static final int fragment_route_map=0x7f030029;
        public static final int fragment_route_trip_computer=0x7f03002a;
        public static final int fragment_routes_list=0x7f03002b;
        public static final int fragment_routes_main=0x7f03002c;
        public static final int fragment_scale_selection=0x7f03002d;
        public static final int fragment_scale_selection_main=0x7f03002e;
        public static final int fragment_settings=0x7f03002f;
        public static final int fragment_settings_dialog_main=0x7f030030;
        public static final int fragment_settings_tabs=0x7f030031;
        public static final int fragment_speedometer=0x7f030032;
        public static final int fragment_statistics=0x7f030033;
        public static final int fragment_statistics_main=0x7f030034;
        public static final int fragment_tabs=0x7f030035;
        public static final int fragment_tracking_pause_menu=0x7f030036;
        public static final int fragment_trip_computer=0x7f030037;
        public static final int frame_component=0x7f030038;
        public static final int frameinfo=0x7f030039;
        public static final int home=0x7f03003a;
        public static final int home_two=0x7f03003b;
        public static final int include_sliding_tracking_control_panel=0x7f03003c;
        public static final int messenger_button_send_blue_large=0x7f03003d;
        public static final int messenger_button_send_blue_round=0x7f03003e;
        public static final int messenger_button_send_blue_small=0x7f03003f;
        public static final int messenger_button_send_white_large=0x7f030040;
        public static final int messenger_button_send_white_round=0x7f030041;
        public static final int messenger_button_send_white_small=0x7f030042;
        public static final int row_dialog=0x7f030043;
        public static final int row_route=0x7f030044;
        public static final int row_routes_footer=0x7f030045;
        public static final int row_routes_header=0x7f030046;
        public static final int row_scale=0x7f030047;
        public static final int row_scales_footer=0x7f030048;
        public static final int row_scales_header=0x7f030049;
        public static final int speedometer_scale_mark=0x7f03004a;
        public static final int splash=0x7f03004b;
        public static final int test=0x7f03004c;
        public static final int test_scale_selection=0x7f03004d;
        public static final int activity_base=0x7f03004e;
        public static final int activity_base_dismiss=0x7f03004f;
        public static final int component_speedometer_wear=0x7f030050;
        public static final int fragment_control_panel=0x7f030051;
        public static final int fragment_save_dialog=0x7f030052;
        public static final int fragment_speedometer_analog=0x7f030053;
        public static final int fragment_speedometer_digit=0x7f030054;
        public static final int fragment_statistics_speed=0x7f030055;
        public static final int fragment_statistics_time=0x7f030056;
        public static final int fragment_trip_coordinates=0x7f030057;
        public static final int fragment_trip_speed=0x7f030058;
        public static final int fragment_trip_time=0x7f030059;
        public static final int activity_main_wear=0x7f03005a;
        public static final int stub_control_panel=0x7f03005b;
        public static final int stub_speedometer_analog=0x7f03005c;
        public static final int stub_speedometer_digit=0x7f03005d;
        public static final int stub_trip_coordinates=0x7f03005e;
        public static final int stub_values_speed=0x7f03005f;
        public static final int stub_values_time=0x7f030060;
        public static final int watch_top_bar=0x7f030061;
    }
    public static final class menu {
        public static final int main=0x7f0f0000;
        public static final int map=0x7f0f0001;
        public static final int route_info=0x7f0f0002;
        public static final int routes=0x7f0f0003;
        public static final int settings=0x7f0f0004;
    }
    public static final class raw {
        public static final int android_wear_micro_apk=0x7f050000;
        public static final int gtm_analytics=0x7f050001;
    }
    public static final class string {
        public static final int about_app_name_format=0x7f0900be;
        public static final int about_copyright=0x7f0900b0;
        public static final int about_disclaimer=0x7f09001d;
        public static final int about_email=0x7f09001e;
        public static final int about_facebook=0x7f09001f;
        public static final int about_rate_this_app=0x7f090020;
        public static final int about_twitter=0x7f090021;
        public static final int about_watch_video_tutorial=0x7f090022;
        public static final int accept=0x7f0900bf;
        public static final int action_title_settings=0x7f090023;
        public static final int action_title_track_list=0x7f090024;
        public static final int activity_disclaimer=0x7f090025;
        public static final int admob_id=0x7f0900c0;
        public static final int admob_interst_id=0x7f0900c1;
        public static final int analytics_module_name=0x7f0900c2;
        public static final int api_key_maps=0x7f0900c3;
        public static final int appSpot_admob_apikey=0x7f0900c4;
        public static final int appSpot_admob_testdevicekey=0x7f0900c5;
        public static final int app_name=0x7f0900c6;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f0900c7;
        public static final int auth_google_play_services_client_google_display_name=0x7f0900c8;
        public static final int com_mivinia_advertise_cancel=0x7f0900c9;
        public static final int com_mivinia_advertise_network_mes=0x7f0900ca;
        public static final int com_mivinia_advertise_network_title=0x7f0900cb;
        public static final int com_facebook_device_auth_instructions=0x7f090026;
        public static final int com_facebook_image_download_unknown_error=0x7f090027;
        public static final int com_facebook_internet_permission_error_message=0x7f090028;
        public static final int com_facebook_internet_permission_error_title=0x7f090029;
        public static final int com_facebook_like_button_liked=0x7f09002a;
        public static final int com_facebook_like_button_not_liked=0x7f09002b;
        public static final int com_facebook_loading=0x7f09002c;
        public static final int com_facebook_loginview_cancel_action=0x7f09002d;
        public static final int com_facebook_loginview_log_in_button=0x7f09002e;
        public static final int com_facebook_loginview_log_in_button_long=0x7f09002f;
        public static final int com_facebook_loginview_log_out_action=0x7f090030;
        public static final int com_facebook_loginview_log_out_button=0x7f090031;
        public static final int com_facebook_loginview_logged_in_as=0x7f090032;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f090033;
        public static final int com_facebook_send_button_text=0x7f090034;
        public static final int com_facebook_share_button_text=0x7f090035;
        public static final int com_facebook_tooltip_default=0x7f090036;
        public static final int common_google_play_services_api_unavailable_text=0x7f090000;
        public static final int common_google_play_services_enable_button=0x7f090001;
        public static final int common_google_play_services_enable_text=0x7f090002;
        public static final int common_google_play_services_enable_title=0x7f090003;
        public static final int common_google_play_services_install_button=0x7f090004;
        public static final int common_google_play_services_install_text_phone=0x7f090005;
        public static final int common_google_play_services_install_text_tablet=0x7f090006;
        public static final int common_google_play_services_install_title=0x7f090007;
        public static final int common_google_play_services_invalid_account_text=0x7f090008;
        public static final int common_google_play_services_invalid_account_title=0x7f090009;
        public static final int common_google_play_services_network_error_text=0x7f09000a;
        public static final int common_google_play_services_network_error_title=0x7f09000b;
        public static final int common_google_play_services_notification_ticker=0x7f09000c;
        public static final int common_google_play_services_restricted_profile_text=0x7f09000d;
        public static final int common_google_play_services_restricted_profile_title=0x7f09000e;
        public static final int common_google_play_services_sign_in_failed_text=0x7f09000f;
        public static final int common_google_play_services_sign_in_failed_title=0x7f090010;
        public static final int common_google_play_services_unknown_issue=0x7f090011;
        public static final int common_google_play_services_unsupported_text=0x7f090012;
        public static final int common_google_play_services_unsupported_title=0x7f090013;
        public static final int common_google_play_services_update_button=0x7f090014;
        public static final int common_google_play_services_update_text=0x7f090015;
        public static final int common_google_play_services_update_title=0x7f090016;
        public static final int common_google_play_services_updating_text=0x7f090017;
        public static final int common_google_play_services_updating_title=0x7f090018;
        public static final int common_google_play_services_wear_update_text=0x7f090019;
        public static final int common_open_on_phone=0x7f09001a;
        public static final int common_signin_button_text=0x7f09001b;
        public static final int common_signin_button_text_long=0x7f09001c;
        public static final int create_calendar_message=0x7f0900cc;
        public static final int create_calendar_title=0x7f0900cd;
        public static final int decline=0x7f0900ce;
        public static final int dialog_cancel=0x7f090037;
        public static final int dialog_confirm_cancel=0x7f0900cf;
        public static final int dialog_confirm_ok=0x7f0900d0;
        public static final int dialog_delete=0x7f090038;
        public static final int dialog_discard=0x7f090039;
        public static final int dialog_end_trip_buy=0x7f09003a;
        public static final int dialog_end_trip_cancel=0x7f0900d1;
        public static final int dialog_end_trip_delete=0x7f0900d2;
        public static final int dialog_end_trip_message=0x7f09003b;
        public static final int dialog_end_trip_save=0x7f0900d3;
        public static final int dialog_export_to_cancel=0x7f0900d4;
        public static final int dialog_export_to_title=0x7f09003c;
        public static final int dialog_format_to_cancel=0x7f0900d5;
        public static final int dialog_format_to_title=0x7f09003d;
        public static final int dialog_get_pro_button_buy_later=0x7f09003e;
        public static final int dialog_get_pro_button_buy_with_cost=0x7f09003f;
        public static final int dialog_get_pro_button_buy_without_cost=0x7f090040;
        public static final int dialog_get_pro_description=0x7f090041;
        public static final int dialog_get_pro_title=0x7f090042;
        public static final int dialog_gps_disable_cancel=0x7f0900d6;
        public static final int dialog_gps_disable_message=0x7f090043;
        public static final int dialog_gps_disable_show_settings=0x7f090044;
        public static final int dialog_message_delete=0x7f090045;
        public static final int dialog_no_enough_data_delete=0x7f0900d7;
        public static final int dialog_no_enough_data_message=0x7f090046;
        public static final int dialog_no_enough_data_resume=0x7f0900d8;
        public static final int dialog_ok=0x7f0900a2;
        public static final int dialog_rename_cancel=0x7f0900d9;
        public static final int dialog_rename_ok=0x7f090047;
        public static final int dialog_rename_title=0x7f090048;
        public static final int dialog_resume=0x7f0900da;
        public static final int dialog_save=0x7f090049;
        public static final int dialog_share_cancel=0x7f0900db;
        public static final int dialog_share_title=0x7f09004a;
        public static final int digital_typeface_name=0x7f0900dc;
        public static final int dimension_ft=0x7f0900b2;
        public static final int dimension_km=0x7f0900b3;
        public static final int dimension_kmh=0x7f09009e;
        public static final int dimension_kn=0x7f090092;
        public static final int dimension_m=0x7f0900b4;
        public static final int dimension_mi=0x7f0900b5;
        public static final int dimension_mph=0x7f090093;
        public static final int dimension_ms=0x7f0900b6;
        public static final int dimension_nmi=0x7f0900b7;
        public static final int dimension_sec=0x7f0900b8;
        public static final int disclaimer_text=0x7f09004b;
        public static final int east=0x7f0900b9;
        public static final int empty_routes_list=0x7f09004c;
        public static final int exit_instruction=0x7f09004d;
        public static final int export_csv_fotmat=0x7f0900dd;
        public static final int export_email_message=0x7f09004e;
        public static final int export_email_title=0x7f09004f;
        public static final int export_gpx_format=0x7f0900de;
        public static final int export_gpx_format_metadata=0x7f0900df;
        public static final int export_gpx_format_point=0x7f0900e0;
        public static final int export_gpx_format_point_full=0x7f0900e1;
        public static final int export_kml_fotmat=0x7f0900e2;
        public static final int export_success_to_documents=0x7f090050;
        public static final int facebook_app_id=0x7f0900e3;
        public static final int flurry_id=0x7f0900e4;
        public static final int format_string_scale_value=0x7f0900e5;
        public static final int format_string_time_full=0x7f090051;
        public static final int format_string_value_coords_east=0x7f0900a3;
        public static final int format_string_value_coords_full=0x7f0900e6;
        public static final int format_string_value_coords_north=0x7f0900a4;
        public static final int format_string_value_coords_single=0x7f0900e7;
        public static final int format_string_value_coords_south=0x7f0900a5;
        public static final int format_string_value_coords_west=0x7f0900a6;
        public static final int format_string_value_kmph_altitude=0x7f09009f;
        public static final int format_string_value_kmph_distance=0x7f0900a0;
        public static final int format_string_value_kmph_speed=0x7f0900a1;
        public static final int format_string_value_kph_altitude=0x7f090094;
        public static final int format_string_value_kph_distance=0x7f090095;
        public static final int format_string_value_kph_speed=0x7f090096;
        public static final int format_string_value_mph_altitude_large=0x7f090097;
        public static final int format_string_value_mph_altitude_small=0x7f090098;
        public static final int format_string_value_mph_distance=0x7f090099;
        public static final int format_string_value_mph_speed=0x7f09009a;
        public static final int format_string_value_short_fixed_size_speed=0x7f0900e8;
        public static final int format_string_value_short_speed=0x7f0900e9;
        public static final int format_time_extended=0x7f090052;
        public static final int format_time_simple=0x7f0900ea;
        public static final int g_analytics_id=0x7f0900eb;
        public static final int g_map_v2_id=0x7f0900ec;
        public static final int graph_instructions=0x7f090053;
        public static final int main_tab_title_dashboard=0x7f090090;
        public static final int main_tab_title_hud=0x7f09009b;
        public static final int main_tab_title_speedometer=0x7f090054;
        public static final int main_tab_title_trip_computer=0x7f090055;
        public static final int map_not_ready=0x7f0900ed;
        public static final int message_end_import_old_data=0x7f090056;
        public static final int message_not_location=0x7f0900ba;
        public static final int message_start_import_old_data=0x7f090057;
        public static final int messenger_send_button_text=0x7f090058;
        public static final int north=0x7f0900bb;
        public static final int route_row_distance_title=0x7f090059;
        public static final int route_row_elapsed_time_title=0x7f09005a;
        public static final int route_trip_computer_delete=0x7f0900ee;
        public static final int route_trip_computer_export=0x7f09005b;
        public static final int route_trip_computer_graph=0x7f09005c;
        public static final int route_trip_computer_map=0x7f09005d;
        public static final int route_trip_computer_rename=0x7f09005e;
        public static final int route_trip_computer_share=0x7f09005f;
        public static final int rtp_access_location_explanation=0x7f0900ef;
        public static final int rtp_general_explanation=0x7f0900f0;
        public static final int rtp_storage_not_granted_quit_message=0x7f0900f1;
        public static final int rtp_write_external_storage_explanation=0x7f0900f2;
        public static final int setting_automatic_stop_detection_pref_key=0x7f0900f3;
        public static final int setting_automatic_stop_detection_title=0x7f090060;
        public static final int setting_map_mode_hybrid=0x7f090061;
        public static final int setting_map_mode_map=0x7f090062;
        public static final int setting_map_mode_pref_key=0x7f0900f4;
        public static final int setting_map_mode_satellite=0x7f090063;
        public static final int setting_map_mode_title=0x7f090064;
        public static final int setting_orientation_pref_key=0x7f0900f5;
        public static final int setting_orientation_title=0x7f090065;
        public static final int setting_scale_pref_key=0x7f0900f6;
        public static final int setting_show_max_and_avg_marks_pref_key=0x7f0900f7;
        public static final int setting_show_max_and_avg_marks_title=0x7f090066;
        public static final int setting_unit_pref_key=0x7f0900a7;
        public static final int setting_unit_title=0x7f090067;
        public static final int setting_value_off=0x7f090068;
        public static final int setting_value_on=0x7f090069;
        public static final int settings_button_about_app=0x7f09006a;
        public static final int settings_button_about_close=0x7f09006b;
        public static final int settings_button_our_apps=0x7f09006c;
        public static final int settings_button_scale=0x7f09006d;
        public static final int settings_button_statistics=0x7f09006e;
        public static final int settings_tab_title_about=0x7f09006f;
        public static final int share_facebook_app_id=0x7f0900f8;
        public static final int share_message_email=0x7f090070;
        public static final int share_message_facebook=0x7f090071;
        public static final int share_message_facebook_icon_url=0x7f0900f9;
        public static final int share_message_facebookmore=0x7f09009c;
        public static final int share_message_twitter=0x7f090072;
        public static final int share_title_mail=0x7f090073;
        public static final int south=0x7f0900bc;
        public static final int speed_unit_kmph=0x7f090074;
        public static final int speed_unit_kph=0x7f090075;
        public static final int speed_unit_mph=0x7f090076;
        public static final int store_picture_message=0x7f0900fa;
        public static final int store_picture_title=0x7f0900fb;
        public static final int tapjoy_id=0x7f0900fc;
        public static final int tapjoy_skey=0x7f0900fd;
        public static final int time_format_def=0x7f0900fe;
        public static final int toast_route_did_not_deleted=0x7f090077;
        public static final int toast_route_did_not_renamed=0x7f090078;
        public static final int toast_route_was_deleted=0x7f090079;
        public static final int toast_route_was_renamed=0x7f09007a;
        public static final int toast_route_was_reseted=0x7f09007b;
        public static final int toast_route_was_saved=0x7f09007c;
        public static final int tracking_control_end_trip=0x7f09007d;
        public static final int tracking_control_panel_title_tracking_off=0x7f09007e;
        public static final int tracking_control_panel_title_tracking_on=0x7f09007f;
        public static final int tracking_control_panel_title_tracking_paused=0x7f090080;
        public static final int tracking_control_pause=0x7f090091;
        public static final int tracking_control_pause_trip=0x7f090081;
        public static final int tracking_control_resume=0x7f090082;
        public static final int tracking_control_resume_trip=0x7f090083;
        public static final int tracking_control_start=0x7f09009d;
        public static final int tracking_control_start_trip=0x7f090084;
        public static final int url_tutorial=0x7f0900b1;
        public static final int value_title_altitude=0x7f090085;
        public static final int value_title_avg_speed=0x7f090086;
        public static final int value_title_coordinates=0x7f090087;
        public static final int value_title_course=0x7f090088;
        public static final int value_title_current_speed=0x7f090089;
        public static final int value_title_distance=0x7f09008a;
        public static final int value_title_elapsed_time=0x7f09008b;
        public static final int value_title_max_speed=0x7f09008c;
        public static final int value_title_routes_count=0x7f09008d;
        public static final int value_title_stopped_time=0x7f09008e;
        public static final int value_title_travel_time=0x7f09008f;
        public static final int west=0x7f0900bd;
        public static final int worldside_east=0x7f0900a8;
        public static final int worldside_north=0x7f0900a9;
        public static final int worldside_north_east=0x7f0900aa;
        public static final int worldside_north_west=0x7f0900ab;
        public static final int worldside_south=0x7f0900ac;
        public static final int worldside_south_east=0x7f0900ad;
        public static final int worldside_south_west=0x7f0900ae;
        public static final int worldside_west=0x7f0900af;
        public static final int ads_alerts_feed_url=0x7f0900ff;
        public static final int can_not_connect_to_handheld_app_message=0x7f090100;
        public static final int toast_unlock_app=0x7f090101;
        public static final int map_button_fullscreen=0x7f090102;
        public static final int map_button_my_position=0x7f090103;
        public static final int map_button_zoom_in=0x7f090104;
        public static final int map_button_zoom_out=0x7f090105;
    }
    public static final class style {
        public static final int ADS=0x7f0b0008;
        public static final int ADS_Alert=0x7f0b0009;
        public static final int ADS_Alert_Text=0x7f0b000a;
        public static final int ADS_Alert_Text_ButtonText=0x7f0b000b;
        public static final int ADS_Alert_Text_Message=0x7f0b000c;
        public static final int ADS_Alert_Text_Title=0x7f0b000d;
        public static final int AboutText=0x7f0b000e;
        public static final int AboutText_AppName=0x7f0b000f;
        public static final int AboutText_Copyright=0x7f0b0010;
        public static final int AboutText_Disclaimer=0x7f0b0011;
        public static final int ActionBarStyle_Speedtracker=0x7f0b0012;
        public static final int ActionBarStyle_Speedtracker_TitleTextStyle=0x7f0b0013;
        public static final int ActionButton_Speedtracker=0x7f0b0014;
        public static final int ActivityMapFullscreenTheme=0x7f0b0002;
        public static final int AlertTransparent=0x7f0b0015;
        public static final int AppBaseTheme=0x7f0b0016;
        public static final int AppTheme=0x7f0b0017;
        public static final int Banner=0x7f0b0018;
        public static final int BottomPanelButton=0x7f0b0019;
        public static final int BottomPanelButton_Pause=0x7f0b001a;
        public static final int BottomPanelButton_Resume=0x7f0b0000;
        public static final int BottomPanelButton_Start=0x7f0b001b;
        public static final int BottomPanelText=0x7f0b001c;
        public static final int BottomPanelText_ElapsedTime=0x7f0b001d;
        public static final int BottomPanelText_ElapsedTime_Title=0x7f0b001e;
        public static final int BottomPanelText_Title=0x7f0b001f;
        public static final int ButtonWithIcon=0x7f0b0020;
        public static final int ButtonWithIcon_Blue=0x7f0b0021;
        public static final int ButtonWithIcon_Default=0x7f0b0022;
        public static final int ButtonWithIcon_Label=0x7f0b0023;
        public static final int ButtonWithIcon_Red=0x7f0b0024;
        public static final int CardView=0x7f0b0025;
        public static final int CardView_Dark=0x7f0b0026;
        public static final int CardView_Light=0x7f0b0027;
        public static final int HudText=0x7f0b0028;
        public static final int HudText_SideOfTheWorld=0x7f0b0029;
        public static final int HudText_Speed=0x7f0b002a;
        public static final int HudText_SpeedUnit=0x7f0b002b;
        public static final int MapButton=0x7f0b002c;
        public static final int MapButton_FullScreen=0x7f0b002d;
        public static final int MapButton_MyPosition=0x7f0b002e;
        public static final int MapButton_ZoomIn=0x7f0b002f;
        public static final int MapButton_ZoomOut=0x7f0b0030;
        public static final int MapCourseTablet=0x7f0b0031;
        public static final int MapModesTextApperance=0x7f0b0032;
        public static final int MessengerButton=0x7f0b0033;
        public static final int MessengerButtonText=0x7f0b003a;
        public static final int MessengerButtonText_Blue=0x7f0b003b;
        public static final int MessengerButtonText_Blue_Large=0x7f0b003c;
        public static final int MessengerButtonText_Blue_Small=0x7f0b003d;
        public static final int MessengerButtonText_White=0x7f0b003e;
        public static final int MessengerButtonText_White_Large=0x7f0b003f;
        public static final int MessengerButtonText_White_Small=0x7f0b0040;
        public static final int MessengerButton_Blue=0x7f0b0034;
        public static final int MessengerButton_Blue_Large=0x7f0b0035;
        public static final int MessengerButton_Blue_Small=0x7f0b0036;
        public static final int MessengerButton_White=0x7f0b0037;
        public static final int MessengerButton_White_Large=0x7f0b0038;
        public static final int MessengerButton_White_Small=0x7f0b0039;
        public static final int MyTransparent=0x7f0b0041;
        public static final int OdometerDigit=0x7f0b0042;
        public static final int OdometerDigit_Center=0x7f0b0043;
        public static final int OdometerDigit_Default=0x7f0b0044;
        public static final int OdometerDigit_Left=0x7f0b0045;
        public static final int OdometerDigit_Red=0x7f0b0046;
        public static final int OdometerDigit_Right=0x7f0b0047;
        public static final int PagerTabs=0x7f0b0048;
        public static final int PagerTabs_TextApperance=0x7f0b0049;
        public static final int RowRoutesText=0x7f0b004a;
        public static final int RowRoutesText_Name=0x7f0b004b;
        public static final int RowRoutesText_Value=0x7f0b004c;
        public static final int RowRoutesText_Value_Title=0x7f0b004d;
        public static final int RowScales=0x7f0b004e;
        public static final int RowScales_Indicator=0x7f0b004f;
        public static final int RowScales_Text=0x7f0b0050;
        public static final int SettingsDialog_Button=0x7f0b0051;
        public static final int SettingsLine=0x7f0b0052;
        public static final int SettingsLine_Button=0x7f0b0053;
        public static final int SettingsLine_Orientation=0x7f0b0054;
        public static final int SettingsLine_SpeedMarks=0x7f0b0055;
        public static final int SettingsLine_StopDetection=0x7f0b0056;
        public static final int SettingsLine_Title=0x7f0b0057;
        public static final int SettingsLine_Units=0x7f0b0058;
        public static final int SpeedometerLabelTextView=0x7f0b0059;
        public static final int SpeedometerValueView=0x7f0b005b;
        public static final int SpeedometerValue_TextApperance=0x7f0b005a;
        public static final int SpeedtrackerDialogWhenLarge=0x7f0b0005;
        public static final int Speedtracker_ActionBarTabDivider=0x7f0b0001;
        public static final int Speedtracker_ActionBarTabTextStyle=0x7f0b005c;
        public static final int Speedtracker_GetProVersion_Buy=0x7f0b005d;
        public static final int Speedtracker_GetProVersion_Description=0x7f0b005e;
        public static final int Speedtracker_GetProVersion_Later=0x7f0b005f;
        public static final int Speedtracker_GetProVersion_Text=0x7f0b0060;
        public static final int Speedtracker_GetProVersion_Title=0x7f0b0061;
        public static final int Speedtracker_ListView=0x7f0b0062;
        public static final int Speedtracker_ListView_Routes=0x7f0b0003;
        public static final int Speedtracker_ListView_Scales=0x7f0b0004;
        public static final int Speedtracker_TabStyle=0x7f0b0063;
        public static final int TabHostSubstitute=0x7f0b0006;
        public static final int TabHostSubstitute_Tab=0x7f0b0007;
        public static final int Theme_IAPTheme=0x7f0b0064;
        public static final int Value=0x7f0b0065;
        public static final int Value_First_Text_TextAppearance=0x7f0b0066;
        public static final int Value_Second_Text_TextAppearance=0x7f0b0067;
        public static final int Value_Text_TextAppearance=0x7f0b0068;
        public static final int Value_Third_Text_TextAppearance=0x7f0b0069;
        public static final int Value_Title=0x7f0b006a;
        public static final int com_facebook_auth_dialog=0x7f0b006b;
        public static final int com_facebook_button=0x7f0b006c;
        public static final int com_facebook_button_like=0x7f0b006d;
        public static final int com_facebook_button_send=0x7f0b006e;
        public static final int com_facebook_button_share=0x7f0b006f;
        public static final int com_facebook_loginview_default_style=0x7f0b0070;
        public static final int com_facebook_loginview_silver_style=0x7f0b0071;
        public static final int tooltip_bubble_text=0x7f0b0072;
        public static final int MapButtonLabel=0x7f0b0073;
    }
    public static final class xml {
        public static final int android_wear_micro_apk=0x7f040000;
    }
}
