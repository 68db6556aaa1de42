/*
 * Implements UiComponent as a lazily created singleton that starts the login, captcha and
 * bind-phone activities with new-task intents and describes the YJYZ login page. A Config made
 * with Config.Builder and stored by setConfig supplies the login button image, the agreement click
 * callback and the HTML text parser. getUiConfig first registers custom title, body and loading
 * views with YJYZ, then returns the page layout, whose privacy text holds clickable agreement
 * links chosen by cellular operator type. Taps on these views report to UserCenter or to the
 * Config callback.
 */
package com.torsavex.awesome.uc.ui.cylavik

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.torsavex.awesome.uc.Provider
import com.torsavex.awesome.uc.Request
import com.torsavex.awesome.uc.UiComponent
import com.torsavex.awesome.uc.UserCenter
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLoadingBinding
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLoginYjyzTitleBarBinding
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLoginYjyzWechatBinding
import com.veldevia.proxy.yjyz.YJYZ
import com.veldevia.proxy.yjyz.entity.UiConfig
import com.veldevia.proxy.yjyz.entity.UiConfigBuilder
import com.veldevia.proxy.yjyz.util.OperatorUtils

class DefaultUiComponent private constructor() : UiComponent {

    companion object {
        /**
         * SYNCHRONIZED lazy init means concurrent first calls still get the same single instance,
         * since the constructor is private.
         */
        val instance: DefaultUiComponent by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DefaultUiComponent() }
    }

    /**
     * Must be set through setConfig before getUiConfig, buildPrivacyText's link clicks or
     * getHtmlTextParser run, because each of them dereferences it with !!.
     */
    private var config: Config? = null

    /**
     * Only activities of type UcActivity are reported as worth observing.
     */
    override fun shouldObserve(activity: Activity) = activity is UcActivity

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the application;
     * the Request travels as the "request" extra, so it must be storable in an Intent.
     */
    override fun launchLogin(context: Context, request: Request) {
        Intent().apply {
            setClass(context, LoginActivity::class.java)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("request", request)
            context.startActivity(this)
        }
    }

    /**
     * The int argument is passed on as the "mode" extra next to "url" for CaptchaActivity.
     */
    override fun launchWebViewWithCode(context: Context, url: String, jsonObject: Int) {
        Intent().apply {
            setClass(context, CaptchaActivity::class.java)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("url", url)
            putExtra("mode", jsonObject)
            context.startActivity(this)
        }
    }

    /**
     * Opens LoginActivity, not a web view, with only a "phone" extra and no "request" extra.
     */
    override fun launchWebView(context: Context, phone: String) {
        Intent().apply {
            setClass(context, LoginActivity::class.java)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("phone", phone)
            context.startActivity(this)
        }
    }

    /**
     * Starts BindPhoneActivity with no extras.
     */
    override fun launchPage(context: Context) {
        Intent().apply {
            setClass(context, BindPhoneActivity::class.java)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(this)
        }
    }

    /**
     * Returns this so the call can be chained; passing null clears the config.
     */
    fun setConfig(config: Config?): DefaultUiComponent {
        this.config = config
        return this
    }

    fun getConfig(): Config? = this.config

    /**
     * Plain mutable holder; mode and loginBtnImageRes default to 0, and getUiConfig loads
     * loginBtnImageRes as a drawable, so it needs a real resource id.
     */
    class Config {
        var title: String? = null
        var subtitle: String? = null
        var mode: Int = 0
        var icon: Drawable? = null
        var loginBtnImageRes: Int = 0
        var htmlTextParser: HtmlTextParser? = null
        var agreementClickCallback: OnClickCallback<String>? = null
        /**
         * Kept for callers; nothing in this class reads appBackgroundChecker, backgroundTip,
         * title, subtitle, mode or icon.
         */
        var appBackgroundChecker: Provider<Boolean>? = null
        var backgroundTip: String? = null

        class Builder {
            /**
             * Created once per Builder, so every setter writes into this same object.
             */
            private val config: Config = Config()

            fun setTitle(title: String?): Builder {
                config.title = title
                return this
            }

            fun setSubtitle(subtitle: String?): Builder {
                config.subtitle = subtitle
                return this
            }

            fun setMode(mode: Int): Builder {
                config.mode = mode
                return this
            }

            fun setIcon(drawable: Drawable?): Builder {
                config.icon = drawable
                return this
            }

            fun setLoginBtnImageRes(res: Int): Builder {
                config.loginBtnImageRes = res
                return this
            }

            fun setHtmlTextParser(parser: HtmlTextParser?): Builder {
                config.htmlTextParser = parser
                return this
            }

            fun setAgreementClickCallback(callback: OnClickCallback<String>?): Builder {
                config.agreementClickCallback = callback
                return this
            }

            fun setAppBackgroundChecker(isAppAtBackground: Provider<Boolean>): Builder {
                config.appBackgroundChecker = isAppAtBackground
                return this
            }

            fun setBackgroundTip(tipAtBackground: String): Builder {
                config.backgroundTip = tipAtBackground
                return this
            }

            /**
             * Returns the builder's own instance rather than a copy, so setter calls after build
             * still change the returned Config.
             */
            fun build(): Config {
                return config
            }
        }
    }

    private fun buildPrivacyText(): SpannableString? {
        var provider = ""
        var URL = ""
        // Operator type 3, 2 or 1 picks the matching operator terms title and its URL; any other
        // value leaves both empty.
        var type = OperatorUtils.getCellularOperatorType()
        // 1: 中国移动, 2: 中国联通, 3: 中国电信
        if (type == 3) {
            provider = "《中国电信认证服务条款》"
            URL = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl="
        } else if (type == 2) {
            provider = "《中国联通认证服务协议》"
            URL = "https://ms.zzx9.cn/html/oauth/protocol2.html"
        } else if (type == 1) {
            provider = "《中国移动认证服务条款》"
            URL = "https://wap.cmpassport.com/resources/html/contract.html"
        }
        val text = "我已阅读并同意$provider、《用户使用协议》及《隐私权条款》"
        val ss = SpannableString(text)
        // Gray base color over the whole text; linkify later adds green spans over just the link
        // ranges.
        ss.setSpan(ForegroundColorSpan(Color.parseColor("#8F96A0")), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Nested calls run innermost first: operator terms, then "user", then "privacy". The
        // target string handed to the click callback is the operator URL for the first link and
        // the fixed keys "user" and "privacy" for the others.
        return linkify(linkify(linkify(ss, provider, text, URL), "《用户使用协议》", text, "user"), "《隐私权条款》", text, "privacy")
    }

    /**
     * Adds a click span and a green color span over the first place linkText appears in fullText,
     * then returns the same SpannableString.
     */
    private fun linkify(spannable: SpannableString?, linkText: String, fullText: String, target: String): SpannableString? {
        if (TextUtils.isEmpty(linkText) || TextUtils.isEmpty(fullText)) {
            return null
        }
        // indexOf finds the first match only; for example, the 8-character "《用户使用协议》" at index k
        // gets spans over k to k+8.
        val start = fullText.indexOf(linkText)
        spannable!!.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // Hides the default link underline so only the green color marks the link.
                ds.isUnderlineText = false
                ds.linkColor = Color.parseColor("#FFFFFF")
            }

            // Sends this link's target to the configured agreement callback; without a callback
            // the tap does nothing.
            override fun onClick(widget: View) {
                config!!.agreementClickCallback?.let { agreementClickCallback ->
                    agreementClickCallback.callback(target)
                }
            }
        }, start, start + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#22AC38")), start, start + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Registers the custom views first, because YJYZ must hold them before the page built from
     * this UiConfig is shown.
     */
    override fun getUiConfig(context: Context, request: Request): UiConfig {
        addCustomViews(context,request)
        val r = context.resources
        // Fixed layout for the login page: white title bar without the SDK back arrow, logo, phone
        // number, "other account" switch text, login button from Config, unchecked checkbox, and
        // the privacy text from buildPrivacyText. Margins and sizes are plain numbers passed
        // straight to the builder.
        return UiConfigBuilder()
                // 状态栏相关
                .setStatusBarTransparent(true)
                .setStatusBarBlackMode(true)
                // 标题栏
                .setNavColor(Color.WHITE)
                .setNavReturnImgDrawableHidden(true)
                .setNavTransparent(false)
                .setNavHidden(false)
                .setBackgroundClickReturn(false)
                .setFullScreen(false)

                .setLogoImgDrawable(r.getDrawable(R.drawable.uc_login_cylavik_logo))
                .setLogoHeight(74)
                .setLogoWidth(74)
                .setLogoTopMargin(84)
                .setLogoAlignParentRight(false)

                .setPhoneColor(0xFF303741.toInt())
                .setPhoneSize(18)
                .setPhoneTopMargin(172)
                .setPhoneBold(true)
                .setPhoneAlignParentRight(false)

                .setSwitchAccText("其他账号登录")
                .setSwitchAccTextSize(14)
                .setSwitchAccColor(0xFFFF7147.toInt())
                .setSwitchAccTopMargin(224)
                .setSwitchAccHidden(false)

                .setLoginBtnImgDrawable(r.getDrawable(config!!.loginBtnImageRes))
                .setLoginBtnText("登 录")
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnTextSize(16)
                .setLoginBtnLeftMargin(30)
                .setLoginBtnRightMargin(30)
                .setLoginBtnTopMargin(308)
                .setLoginBtnHidden(false)

                .setCheckboxHidden(false)
                .setCheckboxDefaultState(false)
                .setCheckboxImgDrawable(r.getDrawable(R.drawable.uc_login_checkbox_selector))

                .setPrivacyTopMargin(368)
                .setCheckboxRightMargin(3)
                .setPrivacyHidden(false)
                .setPrivacyText(buildPrivacyText())
                .setPrivacyTextSize(12)
                .setPrivacyAlignParentRight(true)

                .setSloganTextSize(12)
                .setSloganTextColor(0xFF8F96A0.toInt())
                .setSloganBottomMargin(40)
                .setSloganHidden(false)

                .setStartActivityAnim(R.anim.uc_yjyz_page_anim, R.anim.uc_yjyz_page_anim)
                .setFinishActivityAnim(R.anim.uc_yjyz_page_anim, R.anim.uc_yjyz_page_anim)
                .build()
    }

    /**
     * Inflates a title bar, optional body views and a loading overlay, then hands all three groups
     * to YJYZ in one chained call.
     */
    private fun addCustomViews(context: Context, request: Request) {
        // 标题栏
        val titleViews: MutableList<View> = ArrayList(1)
        // Inflated with no parent, so the layout params set below are the only ones the views get.
        val titleBarBinding = DataBindingUtil.bind<UcLoginYjyzTitleBarBinding>(
            LayoutInflater.from(context).inflate(R.layout.uc_login_yjyz_title_bar, null)
        )
        val backParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        backParams.topMargin = Utils.dp2px(context, 10f)
        backParams.leftMargin = Utils.dp2px(context, 20f)
        titleBarBinding?.backImage?.layoutParams = backParams
        // The custom back button stands in for the hidden SDK return arrow; both paths end in the
        // same putLoginValue(1, "cancel", null).
        titleBarBinding?.clickListener = View.OnClickListener {
            // 点击返回时按需弹出挽留弹窗
            if (request.isShowRetainDialog) {
                // The dialog uses UserCenter's current activity as its context and owner; cancel
                // is reported only when the user cancels from the dialog.
                val dialog = LoginRetainDialog(UserCenter.getInstance().activity, null)
                dialog.setOwnerActivity(UserCenter.getInstance().activity)
                dialog.setCancelListener(
                    object : LoginRetainDialog.OnCancelListener {
                        override fun onCancel() {
                            UserCenter.getInstance().putLoginValue(1,"cancel",null)
                        }
                    }
                )
                dialog.show()
            }else{
                // Without a retain dialog, a back tap reports cancel at once.
                UserCenter.getInstance().putLoginValue(1,"cancel",null)
            }

        }
        titleBarBinding?.root?.let {
            titleViews.add(it)
        }

        // 唤起页
        val bodyViews: MutableList<View> = ArrayList(2)
        // Pinned to the bottom of the body, 70dp above it, across the full width.
        val wechatView = View.inflate(context, R.layout.uc_login_yjyz_wechat, null)
        val wechatViewBinding = DataBindingUtil.bind<UcLoginYjyzWechatBinding>(wechatView)
        val wechatParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        wechatParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        wechatParams.bottomMargin = Utils.dp2px(context, 70f)
        wechatView.layoutParams = wechatParams
        // Sets UserCenter login state (2, 3) when the icon is tapped; this only matters when the
        // view is added below.
        wechatViewBinding?.wechatIcon?.setOnClickListener {
            UserCenter.getInstance().setLoginState(2,3)
        }
        // The wechat view joins the body only when the UserCenter config has debugMode set to
        // true; a null config counts as false.
        if (UserCenter.getInstance().config?.debugMode == true) {
            bodyViews.add(wechatView)
        }

        // A "新版" label is added only when the UserCenter config reports enabled as true.
        if (UserCenter.getInstance().config?.enabled == true) {
            val tv = TextView(context)
            tv.text = "新版"
            tv.layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            bodyViews.add(tv)
        }

        // loading view
        val loading = View.inflate(context, R.layout.uc_loading, null)
        val loadingBinding = DataBindingUtil.bind<UcLoadingBinding>(loading)
        val loadingParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // MATCH_PARENT on both sides makes the loading view cover the whole page.
        loadingBinding?.root?.layoutParams = loadingParams

        // Title views, the loading view and body views are registered together; bodyViews may be
        // empty when neither flag is set.
        YJYZ.addCustomView()
            .defaultImpl()
            .addTitleViews(titleViews)
            .addLoadingViews(loading)
            .addBodyViews(bodyViews)
            .add()
    }

    /**
     * Returns the configured parser, or a fallback that puts the raw text into the TextView as-is.
     */
    fun getHtmlTextParser(): HtmlTextParser {
        return if (config!!.htmlTextParser != null) config!!.htmlTextParser!! else object : HtmlTextParser {
            override fun parser(textView: TextView, text: String) {
                textView.text = text
            }

        }
    }

    /**
     * Called with a link's target string when an agreement link in the privacy text is tapped.
     */
    interface OnClickCallback<T> {
        fun callback(value: T)
    }

    /**
     * Fills a TextView from a text string; getHtmlTextParser supplies a plain-text default when
     * none is configured.
     */
    interface HtmlTextParser {
        fun parser(textView: TextView, text: String)
    }
}
