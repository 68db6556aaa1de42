/*
 * Shows the bind-WeChat layout and registers itself as that layout's click listener, but onClick
 * and onChanged are both empty, so clicks and responses have no effect here.
 */
package com.torsavex.awesome.uc.ui.cylavik

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.torsavex.awesome.uc.Response
import com.torsavex.awesome.uc.ui.cylavik.databinding.UcLoginBindWechatBinding

class BindWeiXinActivity : UcActivity(), View.OnClickListener {

    private var binding: UcLoginBindWechatBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<UcLoginBindWechatBinding?>(this, R.layout.uc_login_bind_wechat)


        binding?.setClickListener(this)
    }

    override fun onChanged(response: Response?) {

    }

    override fun onClick(v: View) {

    }

}
