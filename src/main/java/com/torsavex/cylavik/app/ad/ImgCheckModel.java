/*
 * Holds the image check reply, a list under the JSON key "file" whose entries each carry an md5
 * and a url, matched by fastjson @JSONField names.
 */
package com.torsavex.cylavik.app.ad;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class ImgCheckModel implements Serializable {

  @JSONField(name = "file")
  public List<ImgInfo> imageList;

  public class ImgInfo implements Serializable {
    @JSONField(name = "md5")
    public String md5;

    @JSONField(name = "url")
    public String url;
  }
}
