/*
 * Builds a Fresco image component for a template node and turns the node's image props into Fresco
 * settings. Each entry in the prop map pairs a prop key with an action. Most actions write
 * straight to the FrescoImage.Builder, while the corner, border and color actions only store
 * values in fields of this instance. processActionProps later merges those stored values into one
 * RoundingParams on the builder, but only when the scale type is null or one of three fill types.
 * createBuilder supplies the builder, and createImpl builds it into a single wrapped component.
 */
package com.cylavik.gzflexbox.render.litho.tocomponent;

import android.graphics.Color;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.ResourceResolver;
import com.facebook.litho.fresco.FrescoImage;
import com.cylavik.gzflexbox.common.node.TemplateNode;
import com.cylavik.gzflexbox.exception.ExceptionManager;
import com.cylavik.gzflexbox.exception.ProjectError;
import com.cylavik.gzflexbox.render.litho.base.ComponentWrapper;
import com.cylavik.gzflexbox.render.litho.base.ToComponent;
import com.cylavik.gzflexbox.render.litho.prop.PropDefinition;
import com.cylavik.gzflexbox.render.litho.prop.PropDefinitionMap;
import com.cylavik.gzflexbox.render.litho.utils.AttrsBuildTool;
import com.cylavik.gzflexbox.render.litho.utils.FrescoUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.jexl3.JexlContext;

public class ToImage extends ToComponent<FrescoImage.Builder> {

    private static final String TAG = "ToImage";
    private static final String SCHEMA_HTTP = "http";
    private static final String SCHEMA_HTTPS = "https";

    /**
     * Corner radii in dips from the plain radius props, keyed leftTopRadius, rightTopRadius,
     * leftBottomRadius, rightBottomRadius and blurRadius. The blurRadius entry is read later as
     * one radius for all four corners.
     */
    private Map<String, Float> radiusParams = new HashMap<>();
    /**
     * Uses the same keys as radiusParams but is filled by the border radius props, with
     * borderRadius stored under blurRadius, so it also acts as a uniform corner radius. For each
     * key the larger value of the two maps is used.
     */
    private Map<String, Float> borderParams = new HashMap<>();

    /**
     * Width and color are kept until processActionProps. Width stays 0 when no borderWidth prop is
     * applied, and a null color skips setting a border color.
     */
    private float borderWidth;
    private String borderColor;
    private Uri uri;
    /**
     * Each entry binds a template prop key to a type code and an action that receives the builder
     * and the converted value. The casts inside each action (String, float, ScaleType) fix what
     * type the converted value must have. For scaleType, the enum entries map template names to
     * Fresco scale types, with matrix mapped to FOCUS_CROP.
     */
    private final PropDefinitionMap image = new PropDefinitionMap()
            .addPropDefinition("uri", new PropDefinition.Builder()
                    .setKeyName("uri")
                    .setType(221)
                    .addAction((FrescoImage.Builder builder, Object value) -> {
                        // The value is cast to String, so a value of any other type fails here
                        // with a ClassCastException.
                        final String source = (String) value;
                        // Values starting with http or https are parsed as network URIs unchanged.
                        // Anything else is treated as the name of a bundled resource.
                        if(source.startsWith(SCHEMA_HTTPS) || source.startsWith(SCHEMA_HTTP)){
                            uri = Uri.parse((String) value);
                        } else {
                            final int id = FrescoUtils.getResourceId(
                                    componentContext.getAndroidContext(),
                                    source
                            );
                            uri = Uri.parse("res://" + componentContext.getAndroidContext().getPackageName() + "/" + id);
                        }
                        // The controller is built from the resolved uri with animation autoplay
                        // on, so animated images start without a separate call.
                        builder.controller(
                                Fresco.newDraweeControllerBuilder()
                                        .setAutoPlayAnimations(true)
                                        .setUri(uri)
                                        .build()
                        );
                    })
                    .build())
            .addPropDefinition("aspectRatio", new PropDefinition.Builder()
                    .setKeyName("aspectRatio")
                    .setType(223)
                    .addAction((FrescoImage.Builder builder, Object value) -> builder.imageAspectRatio((float)value))
                    .build())
            .addPropDefinition("placeHolder", new PropDefinition.Builder()
                    .setKeyName("placeHolder")
                    .setType(221)
                    .addAction((FrescoImage.Builder builder, Object value) -> {
                        // The placeholder name is resolved to a resource id the same way as a
                        // local uri.
                        builder.placeholderImageRes(
                                FrescoUtils.getResourceId(
                                        componentContext.getAndroidContext(),
                                        (String) value
                                )
                        );
                        // The placeholder is always center-cropped, whatever the scaleType prop
                        // says.
                        builder.placeholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                    })
                    .build())
            .addPropDefinition("failureHolder", new PropDefinition.Builder()
                    .setKeyName("failureHolder")
                    .setType(221)
                    .addAction((FrescoImage.Builder builder, Object value) -> builder.failureImageRes(
                            FrescoUtils.getResourceId(
                                    componentContext.getAndroidContext(),
                                    (String) value
                            )
                    ))
                    .build())
            .addPropDefinition("blurRadius", new PropDefinition.Builder()
                    .setKeyName("blurRadius")
                    .setType(223)
                    .addAction((FrescoImage.Builder builder, Object value) -> {
                        // The value is only stored here; the builder does not change until
                        // processActionProps reads radiusParams.
                        radiusParams.put("blurRadius", (float)value);
                    })
                    .build())
            .addPropDefinition("leftTopRadius", new PropDefinition.Builder()
                    .setKeyName("leftTopRadius")
                    .setType(223)
                    .addAction((FrescoImage.Builder builder, Object value) -> radiusParams.put("leftTopRadius", (float)value))
                    .build())
            .addPropDefinition("rightTopRadius", new PropDefinition.Builder()
                    .setKeyName("rightTopRadius")
                    .setType(223)
                    .addAction((FrescoImage.Builder builder, Object value) -> radiusParams.put("rightTopRadius", (float)value))
                    .build())
            .addPropDefinition("leftBottomRadius", new PropDefinition.Builder()
                    .setKeyName("leftBottomRadius")
                    .setType(223)
                    .addAction((FrescoImage.Builder builder, Object value) -> radiusParams.put("leftBottomRadius", (float)value))
                    .build())
            .addPropDefinition("rightBottomRadius", new PropDefinition.Builder()
                    .setKeyName("rightBottomRadius")
                    .setType(223)
                    .addAction((FrescoImage.Builder builder, Object value) -> radiusParams.put("rightBottomRadius", (float)value))
                    .build())
            .addPropDefinition("borderRadius", new PropDefinition.Builder()
                    .setKeyName("borderRadius")
                    .setType(223)
                    .addAction((FrescoImage.Builder builder, Object value) -> borderParams.put("blurRadius", (float)value))
                    .build())
            .addPropDefinition("borderTopLeftRadius", new PropDefinition.Builder()
                    .setKeyName("borderTopLeftRadius")
                    .setType(223)
                    .addAction((FrescoImage.Builder builder, Object value) -> borderParams.put("leftTopRadius", (float)value))
                    .build())
            .addPropDefinition("borderTopRightRadius", new PropDefinition.Builder()
                    .setKeyName("borderTopRightRadius")
                    .setType(223)
                    .addAction((FrescoImage.Builder builder, Object value) -> borderParams.put("rightTopRadius", (float)value))
                    .build())
            .addPropDefinition("borderBottomLeftRadius", new PropDefinition.Builder()
                    .setKeyName("borderBottomLeftRadius")
                    .setType(223)
                    .addAction((FrescoImage.Builder builder, Object value) -> borderParams.put("leftBottomRadius", (float)value))
                    .build())
            .addPropDefinition("borderBottomRightRadius", new PropDefinition.Builder()
                    .setKeyName("borderBottomRightRadius")
                    .setType(223)
                    .addAction((FrescoImage.Builder builder, Object value) -> borderParams.put("rightBottomRadius", (float)value))
                    .build())
            .addPropDefinition("borderWidth", new PropDefinition.Builder()
                    .setKeyName("borderWidth")
                    .setType(223)
                    .addAction((FrescoImage.Builder builder, Object value) -> borderWidth = (float)value)
                    .build())
            .addPropDefinition("borderColor", new PropDefinition.Builder()
                    .setKeyName("borderColor")
                    .setType(221)
                    .addAction((FrescoImage.Builder builder, Object value) -> borderColor = (String) value)
                    .build())
            .addPropDefinition("scaleType", new PropDefinition.Builder()
                    .setKeyName("scaleType")
                    .setType(224)
                    .addEnum("matrix", ScalingUtils.ScaleType.FOCUS_CROP)
                    .addEnum("fitXY", ScalingUtils.ScaleType.FIT_XY)
                    .addEnum("fitStart", ScalingUtils.ScaleType.FIT_START)
                    .addEnum("fitEnd", ScalingUtils.ScaleType.FIT_END)
                    .addEnum("fitCenter", ScalingUtils.ScaleType.FIT_CENTER)
                    .addEnum("center", ScalingUtils.ScaleType.CENTER)
                    .addEnum("centerCrop", ScalingUtils.ScaleType.CENTER_CROP)
                    .addEnum("centerInside", ScalingUtils.ScaleType.CENTER_INSIDE)
                    .addAction((FrescoImage.Builder builder, Object value) -> builder.actualImageScaleType((ScalingUtils.ScaleType) value))
                    .build());

    public ToImage(TemplateNode node, ComponentContext context, JexlContext jexlContext){
        super(node, context, jexlContext);

    }

    @Override
    public PropDefinitionMap getPropDefinitionMap() {
        return image;
    }

    @Override
    public void processActionProps(PropDefinitionMap actionPropsDefinitionMap) {
        super.processActionProps(actionPropsDefinitionMap);
        // Converts the raw scaleType prop through the same definition the map uses. When the
        // conversion returns null, the check below still counts it as a fill type and applies
        // rounding.
        ScalingUtils.ScaleType type = AttrsBuildTool.wrapToLithoValue(image.getPropDefinition("scaleType"), sets.getPropsSet().get("scaleType"));
        // rounding is only applied for scale types that fill the whole view
        if(type == null
                || type == ScalingUtils.ScaleType.CENTER_CROP
                || type == ScalingUtils.ScaleType.FOCUS_CROP
                || type == ScalingUtils.ScaleType.FIT_XY){
            // The Litho border is set to null on this builder, so the border drawn comes only from
            // the RoundingParams set at the end.
            FrescoImage.Builder fBuilder = builder;
            fBuilder.border(null);
            ResourceResolver resolver = componentContext.getResourceResolver();
            // Each corner takes the larger of its plain and border radius, with a missing key
            // counted as 0, then converts dips to pixels. Example: leftTopRadius 4 and
            // borderTopLeftRadius 8 give max 8 dips, which is 16 px on a density-2 screen.
            float leftTopRadius = resolver.dipsToPixels(
                    Math.max(
                            (radiusParams.get("leftTopRadius") != null)
                                    ? radiusParams.get("leftTopRadius")
                                    : 0,
                            (borderParams.get("leftTopRadius") != null)
                                    ? borderParams.get("leftTopRadius")
                                    : 0
                    )
            );

            float leftBottomRadius = resolver.dipsToPixels(
                    Math.max(
                            (radiusParams.get("leftBottomRadius") != null)
                                    ? radiusParams.get("leftBottomRadius")
                                    : 0,
                            (borderParams.get("leftBottomRadius") != null)
                                    ? borderParams.get("leftBottomRadius")
                                    : 0
                    )
            );

            float rightTopRadius = resolver.dipsToPixels(
                    Math.max(
                            (radiusParams.get("rightTopRadius") != null)
                                    ? radiusParams.get("rightTopRadius")
                                    : 0,
                            (borderParams.get("rightTopRadius") != null)
                                    ? borderParams.get("rightTopRadius")
                                    : 0
                    )
            );

            float rightBottomRadius = resolver.dipsToPixels(
                    Math.max(
                            (radiusParams.get("rightBottomRadius") != null)
                                    ? radiusParams.get("rightBottomRadius")
                                    : 0,
                            (borderParams.get("rightBottomRadius") != null)
                                    ? borderParams.get("rightBottomRadius")
                                    : 0
                    )
            );

            // The blurRadius key holds both the blurRadius prop and the borderRadius prop, so the
            // larger of the two becomes the uniform radius.
            float blurRadius = resolver.dipsToPixels(
                    Math.max(
                            (radiusParams.get("blurRadius") != null)
                                    ? radiusParams.get("blurRadius")
                                    : 0,
                            (borderParams.get("blurRadius") != null)
                                    ? borderParams.get("blurRadius")
                                    : 0
                    )
            );

            final RoundingParams params = new RoundingParams();
            // An unreadable color string is reported through ExceptionManager with the jexl
            // context. The border color then stays unset, while width and radii below are still
            // applied.
            try {
                if (borderColor != null)
                    params.setBorderColor(Color.parseColor(borderColor));
            } catch (Exception e) {
                ExceptionManager.postError(8002, ProjectError.E_OTHER_ERROR, e, jexlContext);
            }
            // Width is set even when it is 0, which is the value when no borderWidth prop was
            // applied.
            params.setBorderWidth(borderWidth);
            // A nonzero uniform radius overrides every per-corner radius. Otherwise corners go in
            // Fresco's order: top-left, top-right, bottom-right, bottom-left. Example: blurRadius
            // 0 with only rightTopRadius 6 rounds just the top-right corner.
            if(blurRadius != 0)
                params.setCornersRadius(blurRadius);
            else
                params.setCornersRadii(leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius);

            fBuilder.roundingParams(params);
        }
    }

    @Override
    public FrescoImage.Builder createBuilder() {
        // Creates a new FrescoImage builder on the component context on each call.
        return FrescoImage.create(componentContext);
    }

    @Override
    public ComponentWrapper createImpl(FrescoImage.Builder builder) {
        // Builds the configured image and wraps it as a single component.
        return ComponentWrapper.wrapperSingle(
                builder.build());
    }
}
