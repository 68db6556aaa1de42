/*
 * Shared integer constants: a zero push sequence value and four consecutive command numbers,
 * 0x2712 through 0x2715.
 */
package utils.print;

public interface BaseConstants {
  public static final int PUSH_SEQ = 0;
  // 报告单据流通过程命令号
  public static final int FLOW_CMDID = 0x2712;
  // 联机状态命令号
  public static final int CONNSTATUS_CMDID = 0x2713;

  // 查询用户图片历史信息
  public static final int CGIHISTORY_CMDID = 0x2714;

  // SDT测试结果
  public static final int SDTRESULT_CMDID = 0x2715;
}
