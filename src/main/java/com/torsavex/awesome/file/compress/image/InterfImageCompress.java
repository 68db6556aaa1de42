package com.torsavex.awesome.file.compress.image;

import java.util.List;

/**
 * 图片文件压缩接口
 */
public interface InterfImageCompress {

    /**
     * @return 压缩成功后的文件路径
     */
    List<String> compress(List<String> srcImgs);
}
