/*
 * Collects, as interface constants, the attribute names a template may use and the text values
 * those attributes accept, plus integer codes for visibility and flex direction. Keys are grouped
 * as common keys, container layout keys, text and text-input keys, image keys, stack keys and
 * extra text-view keys. Value strings must match attribute text character for character. Several
 * strings appear in more than one group, so a string alone does not tell which constant it came
 * from.
 */
package com.torsavex.awesome.gzflexbox.render.litho.prop;

/**
 * Description: 用来声明各种标签的属性名与枚举值
 */
public interface PropsConstant {

    // yoga布局的enum对应int值
    int LITHO_VALUE_ENUM_VISIBLE = 1;
    /**
     * Visibility codes are 1, 0 and -1, and the flex direction codes run from 11 to 14, so the two
     * ranges do not overlap.
     */
    int LITHO_VALUE_ENUM_INVISIBLE = 0;
    int LITHO_VALUE_ENUM_GONE = -1;
    int LITHO_VALUE_ENUM_ROW = 11;
    int LITHO_VALUE_ENUM_ROW_REVERSE = 12;
    int LITHO_VALUE_ENUM_COLUMN = 13;
    int LITHO_VALUE_ENUM_COLUMN_REVERSE = 14;

    // 定位类型
    String VALUE_ABSOLUTE = "absolute";
    String VALUE_RELATIVE = "relative";
    String VALUE_STATIC = "static";

    // 对齐方式
    String VALUE_ENUM_AUTO = "auto";
    /**
     * Alignment values are camelCase, such as flexStart and spaceBetween, so a hyphenated form
     * like flex-start is a different string from any of these.
     */
    String VALUE_ENUM_BASE_LINE = "baseline";
    String VALUE_ENUM_FLEX_START = "flexStart";
    String VALUE_ENUM_FLEX_END = "flexEnd";
    String VALUE_ENUM_STRECH = "stretch";
    String VALUE_ENUM_SPACE_BETWEEN = "spaceBetween";
    String VALUE_ENUM_SPACE_AROUND = "spaceAround";


    /**
     * VALUE_ENUM_CENTER, VALUE_TEXT_ENUM_CENTER and VALUE_IMAGE_SCALE_TYPE_ENUM_CENTER all hold
     * "center", so one text is shared by alignment, text and image scale values.
     */
    String VALUE_ENUM_CENTER = "center";
    String VALUE_ENUM_ROW = "row";
    String VALUE_ENUM_COLUMN = "column";
    String VALUE_ENUM_ROW_REVERSE = "rowReverse";
    String VALUE_ENUM_COLUMN_REVERSE = "columnReverse";
    String VALUE_ENUM_WRAP_REVERSE = "wrapReverse";
    /**
     * Unlike the camelCase wrapReverse, the no-wrap value is written entirely in lower case, as
     * "nowrap".
     */
    String VALUE_ENUM_NO_WRAP = "nowrap";
    String VALUE_ENUM_WRAP = "wrap";
    /**
     * These visibility strings match the integer codes at the top of the interface only by name;
     * nothing here maps one to the other.
     */
    String VALUE_ENUM_VISIBLE = "visible";
    String VALUE_ENUM_INVISIBLE = "invisible";
    String VALUE_ENUM_GONE = "gone";


    // 通用属性
    String KEY_COMMON_WIDTH = "width";
    String KEY_COMMON_HEIGHT = "height";
    String KEY_COMMON_MAX_WIDTH = "maxWidth";
    String KEY_COMMON_MAX_HEIGHT = "maxHeight";
    String KEY_COMMON_MIN_WIDTH = "minWidth";
    String KEY_COMMON_MIN_HEIGHT = "minHeight";
    String KEY_COMMON_MARGIN = "margin";
    String KEY_COMMON_MARGIN_LEFT = "marginLeft";
    String KEY_COMMON_MARGIN_RIGHT = "marginRight";
    String KEY_COMMON_MARGIN_TOP = "marginTop";
    String KEY_COMMON_MARGIN_BOTTOM = "marginBottom";
    String KEY_COMMON_PADDING = "padding";
    String KEY_COMMON_PADDING_LEFT = "paddingLeft";
    String KEY_COMMON_PADDING_RIGHT = "paddingRight";
    String KEY_COMMON_PADDING_BOTTOM = "paddingBottom";
    String KEY_COMMON_PADDING_TOP = "paddingTop";
    String KEY_COMMON_POSITION_TYPE = "positionType";
    /**
     * "top", "right", "bottom" and "left" are also the values of the four KEY_STACK_ constants and
     * of VALUE_TEXT_ENUM_TOP, BOTTOM, LEFT and RIGHT.
     */
    String KEY_COMMON_TOP = "top";

    String KEY_COMMON_RIGHT = "right";
    String KEY_COMMON_BOTTOM = "bottom";
    String KEY_COMMON_LEFT = "left";
    String KEY_COMMON_FLEX_GROW = "flexGrow";
    String KEY_COMMON_FLEX_SHRINK = "flexShrink";
    String KEY_COMMON_ALIGN_SELF = "alignSelf";//VALUE_ENUM_AUTO、VALUE_ENUM_FLEX_START、VALUE_ENUM_FLEX_END、VALUE_ENUM_CENTER、VALUE_ENUM_BASE_LINE、VALUE_ENUM_STRECH
    /**
     * The constant is named VISIBLE, but the attribute text it holds is "visibility".
     */
    String KEY_COMMON_VISIBLE = "visibility";
    String KEY_COMMON_COMPONENT_KEY = "key";

    String KEY_COMMON_BORDER_COLOR = "borderColor";

    String KEY_COMMON_BORDER_RADIUS = "borderRadius";
    String KEY_COMMON_BORDER_TOP_LEFT_RADIUS = "borderTopLeftRadius";
    String KEY_COMMON_BORDER_BOTTOM_LEFT_RADIUS = "borderBottomLeftRadius";
    String KEY_COMMON_BORDER_TOP_RIGHT_RADIUS = "borderTopRightRadius";
    String KEY_COMMON_BORDER_BOTTOM_RIGHT_RADIUS = "borderBottomRightRadius";
    /**
     * onClick and onVisible, like onTextChanged further down, name event attributes rather than
     * style values.
     */
    String KEY_COMMON_ONCLICK = "onClick";
    String KEY_COMMON_BACKGROUND = "background";

    String KEY_COMMON_ONVISIBLE = "onVisible";
    String KEY_COMMON_BORDER_WIDTH = "borderWidth";


    // 布局属性
    String KEY_FLEX_DIRECTION = "flexDirection";//VALUE_ENUM_ROW、VALUE_ENUM_COLUMN、VALUE_ENUM_ROW_REVERSE、VALUE_ENUM_COLUMN_REVERSE
    String KEY_FLEX_WRAP = "flexWrap";//VALUE_ENUM_NO_WRAP、VALUE_ENUM_WRAP、VALUE_ENUM_WRAP_REVERSE
    String KEY_JUSTIFY_CONTENT = "justifyContent";//VALUE_ENUM_FLEX_START、VALUE_ENUM_FLEX_END、VALUE_ENUM_CENTER、VALUE_ENUM_SPACE_BETWEEN、VALUE_ENUM_SPACE_AROUND
    String KEY_ALIGH_ITEMS = "alignItems";//VALUE_ENUM_FLEX_START、VALUE_ENUM_FLEX_END、VALUE_ENUM_CENTER、VALUE_ENUM_SPACE_BETWEEN、VALUE_ENUM_SPACE_AROUND
    String KEY_ALIGN_CONTENT = "alignContent";//VALUE_ENUM_FLEX_START、VALUE_ENUM_FLEX_END、VALUE_ENUM_CENTER、VALUE_ENUM_SPACE_BETWEEN、VALUE_ENUM_SPACE_AROUND


    // TEXT组件属性
    String KEY_TEXT_ALIGNMENT = "textAlignment";//居中的值是center
    String KEY_TEXT_SIZE = "textSize";
    String KEY_TEXT_COLOR = "textColor";
    String KEY_ELLIPSIZE = "ellipsize";
    /**
     * KEY_TEXT and VALUE_TEXT_INPUT_ENUM_TEXT both hold "text", one as an attribute name and the
     * other as an input type value.
     */
    String KEY_TEXT = "text";
    String KEY_TEXT_STYLE = "textStyle";
    String KEY_MAX_LINES = "maxLines";
    String KEY_MIN_LINES = "minLines";
    String KEY_EXTRA_SPACING = "extraSpacing";
    String KEY_TEXT_CLIP_TO_BOUNDS = "clipToBounds";
    String KEY_TEXT_INPUT_HINT_COLOR = "hintColor";      //  EditText 输入框灰色提示的颜色
    String KEY_TEXT_INPUT_MULTI_LINE = "multiLine";      //  EditText 输入框是否多行
    String KEY_TEXT_INPUT_INITIAL_TEXT = "initialText";  //  EditText 输入框初始文本
    String KEY_TEXT_INPUT_HINT = "hint";                 //  EditText 输入框灰色提示文本
    String KEY_TEXT_INPUT_TYPE = "inputType";            //  EditText 输入类型: 数字、字母、电话、密码
    String KEY_TEXT_INPUT_ON_TEXT_CHANGED = "onTextChanged"; //  EditText 输入框文本变更的回调

    /**
     * Accepted input type strings mix case styles: numberDecimal is camelCase, while datetime is
     * all lower case.
     */
    String VALUE_TEXT_INPUT_ENUM_NUMBER_DECIMAL = "numberDecimal";
    String VALUE_TEXT_INPUT_ENUM_PASSWORD = "password";
    String VALUE_TEXT_INPUT_ENUM_PHONE = "phone";
    String VALUE_TEXT_INPUT_ENUM_NUMBER = "number";
    String VALUE_TEXT_INPUT_ENUM_TEXT = "text";
    String VALUE_TEXT_INPUT_DATE_TIME = "datetime";


    // TEXT组件的ENUM属性
    String VALUE_TEXT_ENUM_BOLD = "bold";
    String VALUE_TEXT_ENUM_CENTER = "center";
    String VALUE_TEXT_ENUM_END = "end";
    String VALUE_TEXT_ENUM_LEFT = "left";
    String VALUE_TEXT_ENUM_MIDDLE = "middle";
    String VALUE_TEXT_ENUM_RIGHT = "right";
    String VALUE_TEXT_ENUM_START = "start";
    String VALUE_TEXT_ENUM_TOP = "top";
    String VALUE_TEXT_ENUM_BOTTOM = "bottom";
    String VALUE_TEXT_ENUM_MARQUEE = "marquee";
    String VALUE_TEXT_ENUM_NONE = "none";
    String VALUE_TEXT_ENUM_NORMAL = "normal";

    // IMAGE组件属性
    String KEY_IMAGE_URI = "uri";
    String KEY_IMAGE_SCALE_TYPE = "scaleType";
    String KEY_IMAGE_BLUR_RADIUS = "blurRadius";
    String KEY_IMAGE_PLACE_HOLDER = "placeHolder";
    String KEY_IMAGE_PLACE_FAILURE_HOLDER = "failureHolder";
    String KEY_IMAGE_ROUND_AS_CIRCLE = "roundAsCircle";
    String KEY_IMAGE_ASPECT_RATIO = "aspectRatio";

    /**
     * Image corner keys put the horizontal side first, as in leftTopRadius, the reverse of the
     * common keys such as borderTopLeftRadius.
     */
    String KEY_IMAGE_LEFT_TOP_RADIUS = "leftTopRadius";
    String KEY_IMAGE_LEFT_BOTTOM_RADIUS = "leftBottomRadius";
    String KEY_IMAGE_RIGHT_TOP_RADIUS = "rightTopRadius";
    String KEY_IMAGE_RIGHT_BOTTOM_RADIUS = "rightBottomRadius";

    // IMAGE组件的ENUM属性
    String VALUE_IMAGE_SCALE_TYPE_ENUM_CENTER = "center";
    String VALUE_IMAGE_SCALE_TYPE_ENUM_FIT_CENTER = "fitCenter";
    String VALUE_IMAGE_SCALE_TYPE_ENUM_CENTER_INSIDE = "centerInside";
    String VALUE_IMAGE_SCALE_TYPE_ENUM_CENTER_CROP = "centerCrop";
    String VALUE_IMAGE_SCALE_TYPE_ENUM_FIT_END = "fitEnd";
    String VALUE_IMAGE_SCALE_TYPE_ENUM_FIT_START = "fitStart";
    String VALUE_IMAGE_SCALE_TYPE_ENUM_FIT_XY = "fitXY";
    String VALUE_IMAGE_SCALE_TYPE_ENUM_MATRIX = "matrix";

    // stack属性
    String KEY_STACK_TOP = "top";
    String KEY_STACK_BOTTOM = "bottom";
    String KEY_STACK_LEFT = "left";
    String KEY_STACK_RIGHT = "right";

    // TextView 属性
    String KEY_DRAWABLE_LEFT = "drawableLeft";
    String KEY_DRAWABLE_WIDTH = "drawableWidth";
    String KEY_DRAWABLE_HEIGHT = "drawableHeight";
    String KEY_VERTICAL_GRAVITY = "verticalGravity";
    /**
     * Underline and line-through each have a flag key plus their own thickness and color keys.
     */
    String KEY_UNDER_LINE = "underLine";
    String KEY_UNDER_LINE_THICKNESS = "underLineThickness";
    String KEY_UNDER_LINE_COLOR = "underLineColor";
    String KEY_LINE_THROUGH = "lineThrough";
    String KEY_LINE_THROUGH_THICKNESS = "lineThroughThickness";
    String KEY_LINE_THROUGH_COLOR = "lineThroughColor";

}
