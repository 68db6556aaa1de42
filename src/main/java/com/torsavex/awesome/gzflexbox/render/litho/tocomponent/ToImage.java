/*
 * Turns a template image node into a Litho FrescoImage. The constructor builds a prop table whose
 * actions set the image URI, aspect ratio, placeholder, failure image and scale type straight on
 * the builder. The radius, border width and border color actions only record their values in the
 * fields here. processActionProps later merges those values into one RoundingParams, but only when
 * the scale type allows rounding. createBuilder supplies a fresh FrescoImage builder, and
 * createImpl wraps the finished component as a single result.
 */
package com.torsavex.awesome.gzflexbox.render.litho.tocomponent;

import android.graphics.Color;
import android.net.Uri;

import com.torsavex.awesome.gzflexbox.common.node.TemplateNode;
import com.torsavex.awesome.gzflexbox.exception.ExceptionManager;
import com.torsavex.awesome.gzflexbox.exception.ProjectError;
import com.cylavik.gzflexbox.render.litho.base.ComponentWrapper;
import com.torsavex.awesome.gzflexbox.render.litho.base.ToComponent;
import com.torsavex.awesome.gzflexbox.render.litho.prop.PropDefinition;
import com.torsavex.awesome.gzflexbox.render.litho.prop.PropDefinitionMap;
import com.torsavex.awesome.gzflexbox.render.litho.utils.AttrsBuildTool;
import com.torsavex.awesome.gzflexbox.render.litho.utils.FrescoUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.ResourceResolver;
import com.facebook.litho.fresco.FrescoImage;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.jexl3.JexlContext;

public class ToImage extends ToComponent<FrescoImage.Builder> {
    private static final String TAG = "ToImage";

    private static final String SCHEMA_HTTPS = "https",
            SCHEMA_HTTP = "http";

    private Uri uri;

    /**
     * 不包外边框的圆角半径，统一处理
     */
    private Map<String, Float> radiusParams = new HashMap<String, Float>();

    /**
     * 包含外边框的圆角半径,会和radiusParams比较，取较大值进行统一处理
     */
    private Map<String, Float> borderParams = new HashMap<String, Float>();

    private float borderWidth;

    private String borderColor;

    /**
     * Built per instance rather than statically because every action captures this object's fields
     * and its componentContext.
     */
    private final PropDefinitionMap image;

    public ToImage(TemplateNode childNode, ComponentContext componentContext, JexlContext jexlContext) {
        super(childNode, componentContext, jexlContext);

        image = new PropDefinitionMap()
                .addPropDefinition("uri", new PropDefinition.Builder().setKeyName("uri").setType(221)
                        .addAction((FrescoImage.Builder holder, Object prop) -> {
                            // The prop must be a String here; any other type makes the cast throw
                            // ClassCastException.
                            String uriStr = (String) prop;
                            if (uriStr.startsWith(SCHEMA_HTTPS) || uriStr.startsWith(SCHEMA_HTTP)) {
                                uri = Uri.parse(uriStr);
                            } else {
                                int id = FrescoUtils.getResourceId(componentContext.getAndroidContext(), uriStr);
                                uri = Uri.parse("res://" + componentContext.getAndroidContext().getPackageName() + "/" + id);
                            }
                            // Animated images start playing as soon as they load, without waiting
                            // for a manual start.
                            holder.controller(Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(uri).build());
                        }).build())
                .addPropDefinition("aspectRatio", new PropDefinition.Builder().setKeyName("aspectRatio").setType(223)
                        .addAction((FrescoImage.Builder holder, Object prop) -> {
                            holder.imageAspectRatio((Float) prop);
                        }).build())
                .addPropDefinition("placeHolder", new PropDefinition.Builder().setKeyName("placeHolder").setType(221).addAction((FrescoImage.Builder holder, Object prop) -> {
                    int id = FrescoUtils.getResourceId(componentContext.getAndroidContext(), (String) prop);
                    holder.placeholderImageRes(id);
                    // The placeholder is always drawn with CENTER_CROP, whatever the scaleType
                    // prop of the node says.
                    holder.placeholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                }).build())
                .addPropDefinition("failureHolder", new PropDefinition.Builder().setKeyName("failureHolder").setType(221).addAction((FrescoImage.Builder holder, Object prop) -> {
                    int id = FrescoUtils.getResourceId(componentContext.getAndroidContext(), (String) prop);
                    holder.failureImageRes(id);
                }).build())
                .addPropDefinition("blurRadius", new PropDefinition.Builder().setKeyName("blurRadius").setType(223).addAction((FrescoImage.Builder holder, Object prop) -> {
                    // This action and the four corner actions below only record values, and
                    // processActionProps applies them later. The (float) cast on an Object unboxes
                    // a Float, so a prop of another numeric type would throw ClassCastException.
                    this.radiusParams.put("blurRadius", (float) prop);
                }).build())
                .addPropDefinition("leftTopRadius", new PropDefinition.Builder().setKeyName("leftTopRadius").setType(223).addAction((FrescoImage.Builder holder, Object prop) -> {
                    this.radiusParams.put("leftTopRadius", (float) prop);
                }).build())
                .addPropDefinition("rightTopRadius", new PropDefinition.Builder().setKeyName("rightTopRadius").setType(223).addAction((FrescoImage.Builder holder, Object prop) -> {
                    this.radiusParams.put("rightTopRadius", (float) prop);
                }).build())
                .addPropDefinition("leftBottomRadius", new PropDefinition.Builder().setKeyName("leftBottomRadius").setType(223).addAction((FrescoImage.Builder holder, Object prop) -> {
                    this.radiusParams.put("leftBottomRadius", (float) prop);
                }).build())
                .addPropDefinition("rightBottomRadius", new PropDefinition.Builder().setKeyName("rightBottomRadius").setType(223).addAction((FrescoImage.Builder holder, Object prop) -> {
                    this.radiusParams.put("rightBottomRadius", (float) prop);
                }).build())
                .addPropDefinition("borderRadius", new PropDefinition.Builder().setKeyName("borderRadius").setType(223).addAction((FrescoImage.Builder holder, Object prop) -> {
                    // borderRadius is stored under the "blurRadius" key, so processActionProps
                    // pairs it with the uniform radius from radiusParams. Each border corner below
                    // is likewise stored under the same key as its plain corner counterpart.
                    this.borderParams.put("blurRadius", (float) prop);
                }).build())
                .addPropDefinition("borderTopLeftRadius", new PropDefinition.Builder().setKeyName("borderTopLeftRadius").setType(223).addAction((FrescoImage.Builder holder, Object prop) -> {
                    this.borderParams.put("leftTopRadius", (float) prop);
                }).build())
                .addPropDefinition("borderTopRightRadius", new PropDefinition.Builder()
                        .setKeyName("borderTopRightRadius").setType(223)
                        .addAction((FrescoImage.Builder holder, Object prop) -> {
                            this.borderParams.put("rightTopRadius", (float) prop);
                        }).build())
                .addPropDefinition("borderBottomLeftRadius", new PropDefinition.Builder()
                        .setKeyName("borderBottomLeftRadius").setType(223)
                        .addAction((FrescoImage.Builder holder, Object prop) -> {
                            this.borderParams.put("leftBottomRadius", (float) prop);
                        }).build())
                .addPropDefinition("borderBottomRightRadius", new PropDefinition.Builder()
                        .setKeyName("borderBottomRightRadius").setType(223)
                        .addAction((FrescoImage.Builder holder, Object prop) -> {
                            this.borderParams.put("rightBottomRadius", (float) prop);
                        }).build())
                .addPropDefinition("borderWidth", new PropDefinition.Builder().setKeyName("borderWidth").setType(223).addAction((FrescoImage.Builder holder, Object prop) -> {
                    // Stays 0 unless set. It is later passed to RoundingParams as it is, without
                    // the dip-to-pixel conversion that the radii get.
                    this.borderWidth = (float) prop;
                }).build())
                .addPropDefinition("borderColor", new PropDefinition.Builder().setKeyName("borderColor").setType(221)
                        .addAction((FrescoImage.Builder holder, Object prop) -> {
                            // Kept as a raw string and parsed only in processActionProps, where a
                            // parse failure is reported instead of thrown.
                            this.borderColor = (String) prop;
                        }).build())
                .addPropDefinition("scaleType", new PropDefinition.Builder().setKeyName("scaleType").setType(224)
                        .addEnum("matrix", ScalingUtils.ScaleType.FOCUS_CROP)
                        .addEnum("fitXY", ScalingUtils.ScaleType.FIT_XY)
                        .addEnum("fitStart", ScalingUtils.ScaleType.FIT_START)
                        .addEnum("fitEnd", ScalingUtils.ScaleType.FIT_END)
                        .addEnum("fitCenter", ScalingUtils.ScaleType.FIT_CENTER)
                        .addEnum("center", ScalingUtils.ScaleType.CENTER)
                        .addEnum("centerCrop", ScalingUtils.ScaleType.CENTER_CROP)
                        .addEnum("centerInside", ScalingUtils.ScaleType.CENTER_INSIDE)
                        .addAction((FrescoImage.Builder holder, Object prop) -> {
                            // The enum table above has already mapped the template string to a
                            // ScaleType, so for example "matrix" arrives here as FOCUS_CROP.
                            holder.actualImageScaleType((ScalingUtils.ScaleType) prop);
                        }).build());
    }


    @Override
    public PropDefinitionMap getPropDefinitionMap() {
        return image;
    }

    @Override
    public void processActionProps(PropDefinitionMap propDefinitionMap) {
        // The base processing runs first. The radius maps and border fields read below are filled
        // only by the prop actions, so those actions must have run before this code reads them.
        super.processActionProps(propDefinitionMap);
        // The raw scaleType prop is read again from the node's prop set so it can decide whether
        // rounding applies. A missing prop gives null.
        ScalingUtils.ScaleType scaleType = (ScalingUtils.ScaleType) AttrsBuildTool.wrapToLithoValue(image.getPropDefinition("scaleType"),
                sets.getPropsSet().get("scaleType"));

        // 仅在未设置scaleType或为CENTER_CROP、FOCUS_CROP、FIT_XY时处理圆角
        if (scaleType != null && scaleType != ScalingUtils.ScaleType.CENTER_CROP && scaleType != ScalingUtils.ScaleType.FOCUS_CROP && scaleType != ScalingUtils.ScaleType.FIT_XY) {
            // Returning early skips the border reset and the rounding below, so any border already
            // on the builder stays as it is.
            return;
        }

        // 使用圆角处理时先把border置空
        builder.border(null);

        ResourceResolver rr = componentContext.getResourceResolver();
        // Each corner takes the larger of its plain and border radius, with a missing entry
        // counted as 0, and then converts from dips to pixels. For example, leftTopRadius 4 and
        // borderTopLeftRadius 6 give max 6 dp, which is about 12 px at a density of 2.
        float leftTop = rr.dipsToPixels(Math.max(radiusParams.get("leftTopRadius") != null ? radiusParams.get("leftTopRadius") : 0,
                borderParams.get("leftTopRadius") != null? borderParams.get("leftTopRadius") : 0));
        float leftBottom = rr.dipsToPixels(Math.max(radiusParams.get("leftBottomRadius") != null ? radiusParams.get("leftBottomRadius") : 0,
                borderParams.get("leftBottomRadius") != null ? borderParams.get("leftBottomRadius") : 0));
        float rightTop = rr.dipsToPixels(Math.max(radiusParams.get("rightTopRadius") != null ? radiusParams.get("rightTopRadius") : 0,
                borderParams.get("rightTopRadius") != null ? borderParams.get("rightTopRadius") : 0));
        float rightBottom = rr.dipsToPixels(Math.max(radiusParams.get("rightBottomRadius") != null ? radiusParams.get("rightBottomRadius") : 0,
                borderParams.get("rightBottomRadius") != null ? borderParams.get("rightBottomRadius") : 0));
        float blurRadius = rr.dipsToPixels(Math.max(radiusParams.get("blurRadius") != null ? radiusParams.get("blurRadius") : 0,
                borderParams.get("blurRadius") != null? borderParams.get("blurRadius") : 0));

        // 处理圆角
        RoundingParams roundingParams = new RoundingParams();
        try {
            // With no borderColor set, no color is applied and only the width is set.
            if (borderColor != null) {
                roundingParams.setBorderColor(Color.parseColor(borderColor));
            }
        } catch (Exception e) {
            // An unparseable color is reported with code 8002, and the method goes on to apply
            // width and radii without a color.
            ExceptionManager.postError(8002, ProjectError.E_OTHER_ERROR, e, jexlContext);
        }
        roundingParams.setBorderWidth(borderWidth);


        // A non-zero uniform radius overrides every per-corner value. For example, blurRadius 8
        // and leftTop 4 round all four corners at 8 dp. Only when it is 0 are the four corners
        // used, in Fresco's order top-left, top-right, bottom-right, bottom-left.
        if (blurRadius != 0) {
            roundingParams.setCornersRadius(blurRadius);
        } else {
            roundingParams.setCornersRadii(leftTop, rightTop, rightBottom, leftBottom);
        }

        builder.roundingParams(roundingParams);
    }

    @Override
    public FrescoImage.Builder createBuilder() {
        // Each call returns a new builder tied to this node's component context.
        return FrescoImage.create(componentContext);
    }

    @Override
    public ComponentWrapper createImpl(FrescoImage.Builder builder) {
        // Always yields exactly one component.
        return ComponentWrapper.wrapperSingle(builder.build());
    }
}
