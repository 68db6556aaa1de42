/*
 * Converts one TemplateNode into a Litho component. The constructor copies the for-loop markers
 * down to the children and fills a PropSet from the node's attributes. create() then asks the
 * subclass for its builder and prop map and lets visibility replace the whole component. After
 * that it applies the common layout, border, background and event props, appends custom-prop
 * functions to the JEXL context, and applies the subclass's own props before handing the builder
 * to createImpl. Image backgrounds load asynchronously and reach the component through a
 * DynamicValue set on the main thread.
 */
package com.cylavik.gzflexbox.render.litho.base;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cylavik.gzflexbox.GZFlexBox;
import com.torsavex.awesome.gzflexbox.common.BaseUtils;
import com.cylavik.gzflexbox.common.node.TemplateNode;
import com.torsavex.awesome.gzflexbox.debug.DebugInfo;
import com.cylavik.gzflexbox.exception.ExceptionManager;
import com.cylavik.gzflexbox.exception.ProjectError;
import com.cylavik.gzflexbox.render.litho.component.CustomEmptyComponent;
import com.cylavik.gzflexbox.render.litho.component.RootComponent;
import com.cylavik.gzflexbox.render.litho.component.RootComponentSpec;
import com.cylavik.gzflexbox.render.litho.prop.ComponentProp;
import com.cylavik.gzflexbox.render.litho.prop.PropDefinition;
import com.cylavik.gzflexbox.render.litho.prop.PropDefinitionMap;
import com.cylavik.gzflexbox.render.litho.prop.PropSet;
import com.torsavex.awesome.gzflexbox.render.litho.prop.Size;
import com.cylavik.gzflexbox.render.litho.utils.AttrsBuildTool;
import com.cylavik.gzflexbox.render.litho.utils.FrescoUtils;
import com.facebook.litho.Border;
import com.facebook.litho.Component;
import com.facebook.litho.Component.Builder;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.DynamicValue;
import com.facebook.litho.ResourceResolver;
import com.facebook.litho.Row;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaPositionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.internal.Script;

/**
 * T is the concrete Litho builder that the subclass creates; common props reach it only through
 * the base Component.Builder methods.
 */
public abstract class ToComponent<T extends Builder> {

  /**
   * 处理for循环使用的标识
   */
  public static final String KEY_ITEM_FOR = "forItemMark";
  /**
   * The constructor copies all four extras keys unchanged from a node to its direct children,
   * overwriting any value a child already has (with null when the parent has none).
   */
  public static final String KEY_PARENT_ITEM_FOR = "parentForItemMark";
  public static final String KEY_ITEM_INDEX = "forIndexMark";
  public static final String KEY_PARENT_ITEM_INDEX = "parentForIndexMark";


  /**
   * 模板节点
   */
  protected TemplateNode node;

  /**
   * Litho ComponentContext
   */
  protected ComponentContext componentContext;
  /**
   * Render data shared by every converter of the tree; this class also writes into it (key
   * registrations and custom-prop lists).
   */
  protected JexlContext jexlContext;

  /**
   * Litho Builder
   */
  protected T builder;
  /**
   * Bound to the main looper of componentContext; image-load callbacks post their DynamicValue
   * updates through it.
   */
  protected Handler mainHandler;
  protected Component component;

  /**
   * 存放prop属性
   */
  protected PropSet sets;
  /**
   * Subclass prop definitions, fetched anew in create(); when null, processActionProps is skipped.
   */
  protected PropDefinitionMap map;
  /**
   * Shared definitions built in the constructor, used by processBaseProps and processVisible to
   * convert and apply common attributes.
   */
  protected PropDefinitionMap common;

  public PropSet getPropSet() {
    return sets;
  }

  public ToComponent(TemplateNode node, ComponentContext componentContext,
                     JexlContext jexlContext) {
    this.node = node;
    this.componentContext = componentContext;
    this.jexlContext = jexlContext;
    // Runs before the null check below, so children receive the markers even when this converter
    // stops early.
    for (TemplateNode children : node.children) {
      children.extras.put(KEY_ITEM_FOR, node.extras.get(KEY_ITEM_FOR));
      children.extras.put(KEY_ITEM_INDEX, node.extras.get(KEY_ITEM_INDEX));
      children.extras.put(KEY_PARENT_ITEM_FOR, node.extras.get(KEY_PARENT_ITEM_FOR));
      children.extras.put(KEY_PARENT_ITEM_INDEX, node.extras.get(KEY_PARENT_ITEM_INDEX));
    }
    // With no context the error is reported and the constructor returns, leaving mainHandler, sets
    // and common unset.
    if (componentContext == null) {
      ExceptionManager.postError(8001,ProjectError.E_MISSING_RESOURCE_ERROR,"the componentContext is null in "+getClass().getSimpleName(),jexlContext);
      return;
    }
    mainHandler = new Handler(componentContext.getMainLooper());
    sets = new PropSet();
    // Attribute values are resolved here, once, against the data context as it stands when the
    // converter is constructed.
    sets.generatePropsSet(node,jexlContext);
    initCommonProp();
  }

  public abstract PropDefinitionMap getPropDefinitionMap();

  public abstract T createBuilder();

  public abstract ComponentWrapper createImpl(T builder);

  /**
   * 解析Node中输出的Prop
   */
  public final ComponentWrapper create() {
    // Builder and subclass map are obtained on every call to create.
    builder = createBuilder();
    map = getPropDefinitionMap();
    if (builder == null) {
      ExceptionManager.postError(8001,ProjectError.E_MISSING_RESOURCE_ERROR,"please create builder"+getClass().getSimpleName(),jexlContext);
    }
    // Visibility is checked before any other prop. A gone or invisible node therefore skips all
    // remaining props, including events, and always yields a single wrapper, even when createImpl
    // would return a list.
    Builder visible = processVisible();
    if (visible != null) {
      return ComponentWrapper.wrapperSingle(visible.build());
    }

    // Order matters: subclass props run last, so a key defined in both maps is applied with the
    // subclass definition after the common one.
    processBaseProps(builder);
    processCustomerProps();
    if (map != null) {
      processActionProps(map);
    }
    processDebugInfo();
    return createImpl(builder);
  }

  private void processDebugInfo() {
    // Debug options come from the "debugInfo" entry of the render data. When the entry is absent
    // nothing is drawn; when isShowComponentBounds is set, a 1-pixel red stroke becomes the
    // component's foreground.
    DebugInfo debugInfo = (DebugInfo) jexlContext.get("debugInfo");
    if (debugInfo == null) {
      return;
    }
    if (debugInfo.isShowComponentBounds) {
      GradientDrawable drawable = new GradientDrawable();
      drawable.setStroke(1, Color.RED);
      builder.foreground(drawable);
    }
  }

  private Component buildDebugBounds(Component component) {
    return Row.create(componentContext).wrapInView()
      .child(component)
      .border(Border.create(componentContext).widthPx(YogaEdge.ALL, 1).color(YogaEdge.ALL, Color.RED).build())
      .build();
  }

  /**
   * 处理View的绑定事件
   */
  public void processActionProps(PropDefinitionMap actionSets) {
    // Walks the node's own props rather than the definitions, so only attributes that are present
    // and defined in actionSets reach the builder, each converted by wrapToLithoValue first.
    Set<Map.Entry<String, ComponentProp>> entries = sets.getPropsSet().entrySet();
    for (Map.Entry<String, ComponentProp> entry : entries) {
      PropDefinition definition = actionSets.getPropDefinition(entry.getKey());
      if (definition == null) {
        continue;
      }
      Object value = AttrsBuildTool.wrapToLithoValue(definition, entry.getValue());
      definition.doPropBuild(builder, value);
    }
  }


  private void initCommonProp() {
    // Enum entries turn attribute strings into values before an action runs: alignSelf "center"
    // becomes YogaAlign.CENTER, and visibility "gone" becomes -1, which processVisible compares.
    // Border, background and key definitions carry no action; processBaseProps handles them by
    // name.
    common = new PropDefinitionMap().addPropDefinition("visibility", new PropDefinition.Builder()
      .setKeyName("visibility")
      .setType(224)
      .addEnum("visible", 1)
      .addEnum("invisible", 0)
      .addEnum("gone", -1)
      .build())
      .addPropDefinition("width", new PropDefinition.Builder()
        .setKeyName("width")
        .setType(227)
        .addAction((builder, prop) -> processWidth(builder, (Size) prop))
        .build())
      .addPropDefinition("height", new PropDefinition.Builder()
        .setKeyName("height")
        .setType(227)
        .addAction((builder, prop) -> processHeight(builder, (Size) prop))
        .build())
      .addPropDefinition("minWidth", new PropDefinition.Builder()
        .setKeyName("minWidth")
        .setType(227)
        .addAction((builder, prop) -> processMinWidth(builder, (Size) prop))
        .build())
      .addPropDefinition("maxWidth", new PropDefinition.Builder()
        .setKeyName("maxWidth")
        .setType(227)
        .addAction((builder, prop) -> processMaxWidth(builder, (Size) prop))
        .build())
      .addPropDefinition("minHeight", new PropDefinition.Builder()
        .setKeyName("minHeight")
        .setType(227)
        .addAction((builder, prop) -> processMinHeight(builder, (Size) prop))
        .build())
      .addPropDefinition("maxHeight", new PropDefinition.Builder()
        .setKeyName("maxHeight")
        .setType(227)
        .addAction((builder, prop) -> processMaxHeight(builder, (Size) prop))
        .build())
      .addPropDefinition("flexGrow", new PropDefinition.Builder()
        .setKeyName("flexGrow")
        .setType(223)
        .addAction((builder, prop) -> builder.flexGrow((Float) prop))
        .build())
      .addPropDefinition("flexShrink", new PropDefinition.Builder()
        .setKeyName("flexShrink")
        .setType(223)
        .addAction((builder, prop) -> builder.flexShrink((Float) prop))
        .build())
      .addPropDefinition("alignSelf", new PropDefinition.Builder()
        .setKeyName("alignSelf")
        .setType(224)
        .addEnum("auto", YogaAlign.AUTO)
        .addEnum("flexStart", YogaAlign.FLEX_START)
        .addEnum("flexEnd", YogaAlign.FLEX_END)
        .addEnum("center", YogaAlign.CENTER)
        .addEnum("baseline", YogaAlign.BASELINE)
        .addEnum("stretch", YogaAlign.STRETCH)
        .addAction((builder, prop) -> builder.alignSelf((YogaAlign) prop))
        .build())
      .addPropDefinition("margin", new PropDefinition.Builder()
        .setKeyName("margin")
        .setType(227)
        .addAction((builder, prop) -> processMargin(builder, YogaEdge.ALL, (Size) prop))
        .build())
      .addPropDefinition("marginLeft", new PropDefinition.Builder()
        .setKeyName("marginLeft")
        .setType(227)
        .addAction((builder, prop) -> processMargin(builder, YogaEdge.LEFT, (Size) prop))
        .build())
      .addPropDefinition("marginRight", new PropDefinition.Builder()
        .setKeyName("marginRight")
        .setType(227)
        .addAction((builder, prop) -> processMargin(builder, YogaEdge.RIGHT, (Size) prop))
        .build())
      .addPropDefinition("marginTop", new PropDefinition.Builder()
        .setKeyName("marginTop")
        .setType(227)
        .addAction((builder, prop) -> processMargin(builder, YogaEdge.TOP, (Size) prop))
        .build())
      .addPropDefinition("marginBottom", new PropDefinition.Builder()
        .setKeyName("marginBottom")
        .setType(227)
        .addAction((builder, prop) -> processMargin(builder, YogaEdge.BOTTOM, (Size) prop))
        .build())
      .addPropDefinition("padding", new PropDefinition.Builder()
        .setKeyName("padding")
        .setType(227)
        .addAction((builder, prop) -> processPadding(builder, YogaEdge.ALL, (Size) prop))
        .build())
      .addPropDefinition("paddingLeft", new PropDefinition.Builder()
        .setKeyName("paddingLeft")
        .setType(227)
        .addAction((builder, prop) -> processPadding(builder, YogaEdge.LEFT, (Size) prop))
        .build())
      .addPropDefinition("paddingRight", new PropDefinition.Builder()
        .setKeyName("paddingRight")
        .setType(227)
        .addAction((builder, prop) -> processPadding(builder, YogaEdge.RIGHT, (Size) prop))
        .build())
      .addPropDefinition("paddingTop", new PropDefinition.Builder()
        .setKeyName("paddingTop")
        .setType(227)
        .addAction((builder, prop) -> processPadding(builder, YogaEdge.TOP, (Size) prop))
        .build())
      .addPropDefinition("paddingBottom", new PropDefinition.Builder()
        .setKeyName("paddingBottom")
        .setType(227)
        .addAction((builder, prop) -> processPadding(builder, YogaEdge.BOTTOM, (Size) prop))
        .build())
      .addPropDefinition("borderColor", new PropDefinition.Builder()
        .setKeyName("borderColor")
        .setType(221)
        .build())
      .addPropDefinition("borderRadius", new PropDefinition.Builder()
        .setKeyName("borderRadius")
        .setType(223)
        .build())
      .addPropDefinition("borderBottomLeftRadius", new PropDefinition.Builder()
        .setKeyName("borderBottomLeftRadius")
        .setType(223)
        .build())
      .addPropDefinition("borderTopLeftRadius", new PropDefinition.Builder()
        .setKeyName("borderTopLeftRadius")
        .setType(223)
        .build())
      .addPropDefinition("borderTopRightRadius", new PropDefinition.Builder()
        .setKeyName("borderTopRightRadius")
        .setType(223)
        .build())
      .addPropDefinition("borderBottomRightRadius", new PropDefinition.Builder()
        .setKeyName("borderBottomRightRadius")
        .setType(223)
        .build())
      .addPropDefinition("borderWidth", new PropDefinition.Builder()
        .setKeyName("borderWidth")
        .setType(223)
        .build())
      .addPropDefinition("onClick", new PropDefinition.Builder()
        .setKeyName("onClick")
        .setType(226)
        .addAction((builder, target) -> builder.clickHandler(RootComponent.onComponentClicked(builder.getContext(), (Script) target)))
        .build())
      .addPropDefinition("onVisible", new PropDefinition.Builder()
        .setKeyName("onVisible")
        .setType(226)
        .addAction((builder, target) -> builder.visibleHandler(RootComponent.onComponentVisible(builder.getContext(), (Script) target)))
        .build())
      .addPropDefinition("background", new PropDefinition.Builder()
        .setKeyName("background")
        .setType(221)
        .build())
      .addPropDefinition("positionType", new PropDefinition.Builder()
        .setKeyName("positionType")
        .setType(224)
        .addEnum("relative", YogaPositionType.RELATIVE)
        .addEnum("absolute", YogaPositionType.ABSOLUTE)
        .addEnum("static", YogaPositionType.STATIC)
        .addAction((builder, prop) -> builder.positionType((YogaPositionType) prop))
        .build())
      .addPropDefinition("left", new PropDefinition.Builder()
        .setKeyName("left")
        .setType(227)
        .addAction((builder, prop) -> processPosition(builder, YogaEdge.LEFT, (Size) prop))
        .build())
      .addPropDefinition("right", new PropDefinition.Builder()
        .setKeyName("right")
        .setType(227)
        .addAction((builder, prop) -> processPosition(builder, YogaEdge.RIGHT, (Size) prop))
        .build())
      .addPropDefinition("top", new PropDefinition.Builder()
        .setKeyName("top")
        .setType(227)
        .addAction((builder, prop) -> processPosition(builder, YogaEdge.TOP, (Size) prop))
        .build())
      .addPropDefinition("bottom", new PropDefinition.Builder()
        .setKeyName("bottom")
        .setType(227)
        .addAction((builder, prop) -> processPosition(builder, YogaEdge.BOTTOM, (Size) prop))
        .build())
      .addPropDefinition("key", new PropDefinition.Builder()
        .setKeyName("key")
        .setType(221)
        .build());
  }


  public boolean isGroup() {
    return false;
  }

  /**
   * 将子组件包装展开为一维列表
   */
  public List<Component> flatChildrens(List<ComponentWrapper> children) {
    // Example: [single A, list [B, C], single D] flattens to [A, B, C, D]; a null or empty input
    // gives an empty list.
    List<Component> flatList = new ArrayList<>();
    if (BaseUtils.listIsEmpty(children)) {
      return flatList;
    }
    for (ComponentWrapper childrenWrapper : children) {
      switch (childrenWrapper.type) {
        // 501 and 502 are ComponentWrapper.TYPE_SINGLE and TYPE_LIST; wrappers of any other type
        // are dropped.
        case 501: {
          flatList.add(childrenWrapper.component);
          break;
        }
        case 502: {
          for (Component component : childrenWrapper.componentList) {
            flatList.add(component);
          }
          break;
        }
        default:break;
      }
    }
    return flatList;
  }

  private T processBaseProps(T builder) {
    Border.Builder borderBuilder = Border.create(componentContext);
    // Eight values in GradientDrawable.setCornerRadii order, one x/y pair per corner: top-left
    // 0-1, top-right 2-3, bottom-right 4-5, bottom-left 6-7. They are stored in pixels for the
    // background drawables, while the Border receives dips.
    float[] radiiList = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
    Set<Map.Entry<String, ComponentProp>> entries = sets.getPropsSet().entrySet();
    for (Map.Entry<String, ComponentProp> entry : entries) {
      PropDefinition definition = common.getPropDefinition(entry.getKey());
      if (definition == null) {
        continue;
      }
      Object value = AttrsBuildTool.wrapToLithoValue(definition, entry.getValue());
      ResourceResolver resolver = componentContext.getResourceResolver();
      switch (entry.getKey()) {
        // Sets every corner. Per-corner entries the loop meets after it override their corner, and
        // ones met before it are overwritten. Example: borderRadius 8, then borderTopLeftRadius 4,
        // gives top-left 4 dip and the other corners 8 dip.
        case "borderRadius":
          borderBuilder.radiusDip((float) value);
          Arrays.fill(radiiList, resolver.dipsToPixels((float) value));
          break;
        case "borderColor":
          // Color.parseColor throws IllegalArgumentException for an unknown colour string; nothing
          // in this method catches it.
          borderBuilder.color(YogaEdge.ALL, (Color.parseColor((String) value)));
          break;
        case "borderBottomLeftRadius":
          // Border corner 3 goes with radii slots 6 and 7, the bottom-left pair; the other corner
          // cases follow the same pairing.
          borderBuilder.radiusDip(3, (float) value);
          radiiList[6] = resolver.dipsToPixels((float) value);
          radiiList[7] = resolver.dipsToPixels((float) value);
          break;
        case "borderTopLeftRadius":
          borderBuilder.radiusDip(0, (float) value);
          radiiList[0] = resolver.dipsToPixels((float) value);
          radiiList[1] = resolver.dipsToPixels((float) value);
          break;
        case "borderTopRightRadius":
          borderBuilder.radiusDip(1, (float) value);
          radiiList[2] = resolver.dipsToPixels((float) value);
          radiiList[3] = resolver.dipsToPixels((float) value);
          break;
        case "borderBottomRightRadius":
          borderBuilder.radiusDip(2, (float) value);
          radiiList[4] = resolver.dipsToPixels((float) value);
          radiiList[5] = resolver.dipsToPixels((float) value);
          break;
        case "borderWidth":
          borderBuilder.widthDip(YogaEdge.ALL, (float) value);
          break;
        case "key":
          // Registers this converter in the render data under the attribute's value, so
          // expressions evaluated later can reach it by that name.
          jexlContext.set((String) value, this);
          // 之后同样按普通属性处理
        default:
          definition.doPropBuild(builder, value);
      }

    }
    // Background is handled after the loop so that it sees all the corner radii, whatever order
    // the props were iterated in.
    ComponentProp backgroundProp = sets.getPropsSet().get("background");
    if (backgroundProp != null) {
      PropDefinition propDefinition = common.getPropDefinition("background");
      if (propDefinition != null) {
        String value = (String) AttrsBuildTool.wrapToLithoValue(propDefinition, backgroundProp);
        processBackground(builder, value, radiiList);
      }
    }
    // Empty-component builders receive no border.
    if (!(builder instanceof CustomEmptyComponent.Builder)) {
      builder.border(borderBuilder.build());
    }
    return builder;
  }

  private final void processCustomerProps() {
    // Every prop name registered through TemplateRenderManager.registerCustomProp gets a list in
    // the render data. This node appends its function to that list, so all nodes rendered with one
    // context collect into the same list.
    Set<String> customerProps = RootComponentSpec.getCustomerProp();

    try {
      for (String key : customerProps) {
        ComponentProp componentProp = sets.getPropsSet().get(key);
        // A non-List value already stored under the name fails this cast; the catch below reports
        // it with code 8002.
        List list = (List) this.jexlContext.get(key);
        if (list == null) {
          list = new ArrayList<>();
          this.jexlContext.set(key, list);
        }

        // The list is created even when this node lacks the prop, so expressions can always read
        // it. Only a prop with a function value is appended.
        if (componentProp != null && componentProp.getFunctionValue() != null) {
          list.add(componentProp.getFunctionValue());
        }
      }
    } catch (Exception e){
      ExceptionManager.postError(8002,ProjectError.E_EXPRESSION_ERROR,e,jexlContext);
    }
  }

  /**
   * 处理背景 包括  图片 RGB 线性 放射偏移
   */
  private void processBackground(Builder builder, String value, float[] roundRatios) {
    // A null or empty background leaves the builder untouched.
    if (TextUtils.isEmpty(value)) {
      return;
    }
    try {
      // Example:
      // {"gradient":"linear","params":{"orientation":"tb","startColor":"#FF0000","endColor":"#0000FF"}}
      // gives a top-to-bottom gradient with the collected corner radii.
      if (value.trim().startsWith("{") && value.endsWith("}")) {
        JSONObject jsonObject = JSON.parseObject(value);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(roundRatios);
        String type = jsonObject.getString("gradient");
        // JSON without a gradient type sets no background.
        if (TextUtils.isEmpty(type)) {
          return;
        }
        JSONObject params = jsonObject.getJSONObject("params");
        if ("linear".equals(type)) {
          drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
          String orientation = params.getString("orientation");
          String startColor = params.getString("startColor");
          String endColor = params.getString("endColor");
          // "rl", "tb" and "bt" select a direction; a missing or any other value falls back to
          // LEFT_RIGHT.
          switch (orientation == null ? "" : orientation) {
            case "rl":
              drawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
              break;
            case "tb":
              drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
              break;
            case "bt":
              drawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
              break;
            default:
              drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
          }
          // A missing colour makes parseColor throw. The catch below logs it and no background is
          // set.
          int[] list = new int[]{Color.parseColor(startColor), Color.parseColor(endColor)};
          drawable.setColors(list);
        } else if ("radial".equals(type)) {
          drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
          String centerColor = params.getString("centerColor");
          String edgeColor = params.getString("edgeColor");
          int[] list = new int[]{Color.parseColor(centerColor), Color.parseColor(edgeColor)};
          drawable.setColors(list);
        }
        // A gradient type other than linear or radial still sets a drawable, with radii but no
        // colours.
        builder.background(drawable);
      } else if (value.trim().startsWith("http")) {//动态网络图片
        // The background starts as null and stays empty until the image arrives.
        DynamicValue<Drawable> d = new DynamicValue<>(null);
        builder.backgroundDynamicDrawable(d);
        FrescoUtils.requestBitmapFromUri(componentContext.getAndroidContext(), Uri.parse(value), new FrescoUtils.BitmapRequestListener() {
          @Override
          public void load(Bitmap bitmap) {
            // Updates are posted to the main handler. The bitmap is rounded with the same pixel
            // radii used for colour backgrounds.
            mainHandler.post(() -> d.set(new BitmapDrawable(Resources.getSystem(), FrescoUtils.bitmapRound(bitmap, roundRatios))));
          }

          // On failure the dynamic value stays null, so the component keeps no background.
          @Override
          public void failure() {

          }
        });

      } else if (value.trim().startsWith("#")) {//纯背景
        // Plain colour, such as "#80FF0000", drawn with the collected corner radii.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(roundRatios);
        drawable.setColor(Color.parseColor(value));
        builder.background(drawable);
      } else {//本地图片
        DynamicValue<Drawable> d = new DynamicValue<>(null);
        builder.backgroundDynamicDrawable(d);
        // Any other string is treated as the name of a local resource, which FrescoUtils resolves
        // to an id.
        int id = FrescoUtils.getResourceId(componentContext.getAndroidContext(), value);
        FrescoUtils.requestBitmapFromLocal(componentContext.getAndroidContext(), id, new FrescoUtils.BitmapRequestListener() {
          @Override
          public void load(Bitmap bitmap) {
            mainHandler.post(() -> d.set(new BitmapDrawable(Resources.getSystem(), FrescoUtils.bitmapRound(bitmap, roundRatios))));
          }

          @Override
          public void failure() {

          }
        });
      }

    } catch (Exception e) {
      // Failures are logged only, and any background already set on the builder stays.
      e.printStackTrace();
      GZFlexBox.logger.e("GZFlexBox::", e.getMessage());
    }

  }

  /**
   * Returns a replacement builder, or null to render normally. Missing, unresolved, "visible" or
   * unknown values all give null. "invisible" keeps the space with a transparent box of the node's
   * width and height. "gone" gives an empty component.
   */
  public Builder processVisible() {
    ComponentProp visibility = sets.getPropsSet().get("visibility");
    if (visibility == null) {
      return null;
    }
    PropDefinition definition = common.getPropDefinition(visibility.getKey());
    Object o = AttrsBuildTool.wrapToLithoValue(definition, visibility);
    if (o == null) {
      return null;
    }
    // The enum maps "visible", "invisible" and "gone" to 1, 0 and -1. Example: "gone" gives -1 and
    // returns an empty component.
    int value = (int) AttrsBuildTool.wrapToLithoValue(definition, visibility);
    if (value == 1) {
      return null;
    } else if (value == 0) {
      // The placeholder copies only width and height; margins, positioning and the node's other
      // props are not applied to it.
      Object width = AttrsBuildTool.wrapToLithoValue(common.getPropDefinition("width"), sets.getPropsSet().get("width"));
      Object height = AttrsBuildTool.wrapToLithoValue(common.getPropDefinition("height"), sets.getPropsSet().get("height"));
      Row.Builder placeholder = Row.create(componentContext).backgroundColor(Color.TRANSPARENT);
      if (width != null) {
        processWidth(placeholder, (Size) width);
      }
      if (height != null) {
        processHeight(placeholder, (Size) height);
      }
      return placeholder;
    } else if (value == -1) {
      return CustomEmptyComponent.create(componentContext);
    }
    return null;
  }

  // Size.type 为 1 时按百分比处理，其余按dip处理
  private static void processWidth(Builder builder, Size size) {
    // Example: a Size of type 1 with value 50 calls widthPercent(50); any other type calls
    // widthDip(50).
    if (size.type == 1) {
      builder.widthPercent(size.value);
    } else {
      builder.widthDip(size.value);
    }
  }

  private static void processHeight(Builder builder, Size size) {
    if (size.type == 1) {
      builder.heightPercent(size.value);
    } else {
      builder.heightDip(size.value);
    }
  }

  private static void processMinWidth(Builder builder, Size size) {
    if (size.type == 1) {
      builder.minWidthPercent(size.value);
    } else {
      builder.minWidthDip(size.value);
    }
  }

  private static void processMaxWidth(Builder builder, Size size) {
    if (size.type == 1) {
      builder.maxWidthPercent(size.value);
    } else {
      builder.maxWidthDip(size.value);
    }
  }

  private static void processMinHeight(Builder builder, Size size) {
    if (size.type == 1) {
      builder.minHeightPercent(size.value);
    } else {
      builder.minHeightDip(size.value);
    }
  }

  private static void processMaxHeight(Builder builder, Size size) {
    if (size.type == 1) {
      builder.maxHeightPercent(size.value);
    } else {
      builder.maxHeightDip(size.value);
    }
  }

  /**
   * The edge comes from the prop name: margin uses ALL, marginLeft uses LEFT, and so on.
   */
  private static void processMargin(Builder builder, YogaEdge edge, Size size) {
    if (size.type == 1) {
      builder.marginPercent(edge, size.value);
    } else {
      builder.marginDip(edge, size.value);
    }
  }

  private static void processPadding(Builder builder, YogaEdge whichEdge, Size size) {
    if (size.type == 1) {
      builder.paddingPercent(whichEdge, size.value);
    } else {
      builder.paddingDip(whichEdge, size.value);
    }
  }

  /**
   * Offsets for the left, right, top and bottom props, applied alongside whatever positionType the
   * node sets.
   */
  private static void processPosition(Builder builder, YogaEdge edge, Size size) {
    if (size.type == 1) {
      builder.positionPercent(edge, size.value);
    } else {
      builder.positionDip(edge, size.value);
    }
  }
}
