/*
 * Two lookup tables of page entries, each row holding four strings: a page key, a fully qualified
 * fragment class name, an orientation word, and "true" or "false". Both tables have the same 32
 * keys in the same order, with matching class names and matching fourth columns. They differ only
 * in the orientation column.
 */
package com.chinaums.mposplugin;

/**
 * Holds only constants. Because fragment classes are named by plain strings, the compiler cannot
 * catch a renamed or moved fragment. Each such change must be made by hand in both tables.
 */
public class PageConfig {
    /**
     * Every row here says PORTRAIT except page_electric_sign, which says LANDSCAPE. The fourth
     * column is "true" in 18 rows and "false" in 14. Adding a page means adding a row here and a
     * matching row at the same position in landscapePages, so that the two tables stay aligned key
     * for key. Like every other column, the flag is kept as text, not a boolean.
     */
    public static final String[][] portraitPages = new String[][]{
            {"page_get_device_info", "com.chinaums.mposplugin.activity.fragment.GetDeviceIdFragment", "PORTRAIT", "false"},
            {"page_device_setting", "com.chinaums.mposplugin.activity.fragment.DeviceSettingFragment", "PORTRAIT", "true"},
            {"page_order_confirm", "com.chinaums.mposplugin.activity.fragment.OrderConfirmFragment", "PORTRAIT", "true"},
            {"page_book_order", "com.chinaums.mposplugin.activity.fragment.OrdinaryBookFragment", "PORTRAIT", "false"},
            {"page_book_and_pay", "com.chinaums.mposplugin.activity.fragment.BookAndPayFragment", "PORTRAIT", "false"},
            {"page_pre_auth", "com.chinaums.mposplugin.activity.fragment.PreAuthBookFragment", "PORTRAIT", "false"},
            {"page_pre_auth_complete", "com.chinaums.mposplugin.activity.fragment.PreAuthCompleteBookFragment", "PORTRAIT", "false"},
            {"page_swipe_card", "com.chinaums.mposplugin.activity.fragment.BoxSwipeFragment", "PORTRAIT", "true"},
            {"page_electric_sign", "com.chinaums.mposplugin.activity.fragment.ElectricSignatureFragment", "LANDSCAPE", "false"},
            {"page_electric_sign_msg", "com.chinaums.mposplugin.activity.fragment.ElectricSignatureMsgFragment", "PORTRAIT", "true"},
            {"page_check_version_update", "com.chinaums.mposplugin.activity.fragment.CheckVersionUpdateFragment", "PORTRAIT", "false"},
            {"page_electric_voucher", "com.chinaums.mposplugin.activity.fragment.ElectricVoucherFragment", "PORTRAIT", "true"},
            {"page_query_order", "com.chinaums.mposplugin.activity.fragment.QueryOrderInfoFragment", "PORTRAIT", "false"},
            {"page_print_bill", "com.chinaums.mposplugin.activity.fragment.PrintBillFragment", "PORTRAIT", "true"},
            {"page_refund", "com.chinaums.mposplugin.activity.fragment.RefundBookFragment", "PORTRAIT", "false"},
            {"page_resupply_voucher", "com.chinaums.mposplugin.activity.fragment.ResupplyVoucherFragment", "PORTRAIT", "false"},
            {"page_mobile_pay", "com.chinaums.mposplugin.activity.fragment.MerchantAuthorizationCodeFragment", "PORTRAIT", "true"},
            {"page_mobile_pay_revocation", "com.chinaums.mposplugin.activity.fragment.PosCodeRevocationFragment", "PORTRAIT", "true"},
            {"page_query_balance", "com.chinaums.mposplugin.activity.fragment.QueryBalanceBookFragment", "PORTRAIT", "false"},
            {"page_posmpay_result", "com.chinaums.mposplugin.activity.fragment.PosMPayResultFragment", "PORTRAIT", "true"},
            {"page_authentication", "com.chinaums.mposplugin.activity.fragment.VerifyElementsInputFragment", "PORTRAIT", "true"},
            {"page_query_print", "com.chinaums.mposplugin.activity.fragment.QueryAndPrintFragment", "PORTRAIT", "false"},
            {"page_query_print_info", "com.chinaums.mposplugin.activity.fragment.TransactionInfoFragment", "PORTRAIT", "true"},
            {"page_withdraw_order", "com.chinaums.mposplugin.activity.fragment.WithdrawOrderFragment", "PORTRAIT", "true"},
            {"page_withdraw_money_list", "com.chinaums.mposplugin.activity.fragment.MoneyIdListFragment", "PORTRAIT", "true"},
            {"page_withdraw_confirm", "com.chinaums.mposplugin.activity.fragment.MOrderConfirmFragment", "PORTRAIT", "true"},
            {"page_withdraw_payment", "com.chinaums.mposplugin.activity.fragment.ChoosePaymentFragment", "PORTRAIT", "true"},
            {"page_foreign_card_book_order", "com.chinaums.mposplugin.activity.fragment.ForeignCardBookOrderFragment", "PORTRAIT", "false"},
            {"page_pos_pay_refund_book_order", "com.chinaums.mposplugin.activity.fragment.PosPayRefundFragment", "PORTRAIT", "false"},
            {"page_pos_pay_refund_order_confirm", "com.chinaums.mposplugin.activity.fragment.PosRefundOrderConfirmFragment", "PORTRAIT", "true"},
            {"page_refund_code_input", "com.chinaums.mposplugin.activity.fragment.PosPayRefundInputCodeFragment", "PORTRAIT", "true"},
            {"page_qr_code_present", "com.chinaums.mposplugin.activity.fragment.QrCodePresentFragment", "PORTRAIT", "true"}
    };

    /**
     * Same keys, class names and fourth-column values as portraitPages, row for row, but with
     * LANDSCAPE in every row. This includes page_electric_sign, so that entry reads the same in
     * both tables.
     */
    public static final String[][] landscapePages = new String[][]{
            {"page_get_device_info", "com.chinaums.mposplugin.activity.fragment.GetDeviceIdFragment", "LANDSCAPE", "false"},
            {"page_device_setting", "com.chinaums.mposplugin.activity.fragment.DeviceSettingFragment", "LANDSCAPE", "true"},
            {"page_order_confirm", "com.chinaums.mposplugin.activity.fragment.OrderConfirmFragment", "LANDSCAPE", "true"},
            {"page_book_order", "com.chinaums.mposplugin.activity.fragment.OrdinaryBookFragment", "LANDSCAPE", "false"},
            {"page_book_and_pay", "com.chinaums.mposplugin.activity.fragment.BookAndPayFragment", "LANDSCAPE", "false"},
            {"page_pre_auth", "com.chinaums.mposplugin.activity.fragment.PreAuthBookFragment", "LANDSCAPE", "false"},
            {"page_pre_auth_complete", "com.chinaums.mposplugin.activity.fragment.PreAuthCompleteBookFragment", "LANDSCAPE", "false"},
            {"page_swipe_card", "com.chinaums.mposplugin.activity.fragment.BoxSwipeFragment", "LANDSCAPE", "true"},
            {"page_electric_sign", "com.chinaums.mposplugin.activity.fragment.ElectricSignatureFragment", "LANDSCAPE", "false"},
            {"page_electric_sign_msg", "com.chinaums.mposplugin.activity.fragment.ElectricSignatureMsgFragment", "LANDSCAPE", "true"},
            {"page_check_version_update", "com.chinaums.mposplugin.activity.fragment.CheckVersionUpdateFragment", "LANDSCAPE", "false"},
            {"page_electric_voucher", "com.chinaums.mposplugin.activity.fragment.ElectricVoucherFragment", "LANDSCAPE", "true"},
            {"page_query_order", "com.chinaums.mposplugin.activity.fragment.QueryOrderInfoFragment", "LANDSCAPE", "false"},
            {"page_print_bill", "com.chinaums.mposplugin.activity.fragment.PrintBillFragment", "LANDSCAPE", "true"},
            {"page_refund", "com.chinaums.mposplugin.activity.fragment.RefundBookFragment", "LANDSCAPE", "false"},
            {"page_resupply_voucher", "com.chinaums.mposplugin.activity.fragment.ResupplyVoucherFragment", "LANDSCAPE", "false"},
            {"page_mobile_pay", "com.chinaums.mposplugin.activity.fragment.MerchantAuthorizationCodeFragment", "LANDSCAPE", "true"},
            {"page_mobile_pay_revocation", "com.chinaums.mposplugin.activity.fragment.PosCodeRevocationFragment", "LANDSCAPE", "true"},
            {"page_query_balance", "com.chinaums.mposplugin.activity.fragment.QueryBalanceBookFragment", "LANDSCAPE", "false"},
            {"page_posmpay_result", "com.chinaums.mposplugin.activity.fragment.PosMPayResultFragment", "LANDSCAPE", "true"},
            {"page_authentication", "com.chinaums.mposplugin.activity.fragment.VerifyElementsInputFragment", "LANDSCAPE", "true"},
            {"page_query_print", "com.chinaums.mposplugin.activity.fragment.QueryAndPrintFragment", "LANDSCAPE", "false"},
            {"page_query_print_info", "com.chinaums.mposplugin.activity.fragment.TransactionInfoFragment", "LANDSCAPE", "true"},
            {"page_withdraw_order", "com.chinaums.mposplugin.activity.fragment.WithdrawOrderFragment", "LANDSCAPE", "true"},
            {"page_withdraw_money_list", "com.chinaums.mposplugin.activity.fragment.MoneyIdListFragment", "LANDSCAPE", "true"},
            {"page_withdraw_confirm", "com.chinaums.mposplugin.activity.fragment.MOrderConfirmFragment", "LANDSCAPE", "true"},
            {"page_withdraw_payment", "com.chinaums.mposplugin.activity.fragment.ChoosePaymentFragment", "LANDSCAPE", "true"},
            {"page_foreign_card_book_order", "com.chinaums.mposplugin.activity.fragment.ForeignCardBookOrderFragment", "LANDSCAPE", "false"},
            {"page_pos_pay_refund_book_order", "com.chinaums.mposplugin.activity.fragment.PosPayRefundFragment", "LANDSCAPE", "false"},
            {"page_pos_pay_refund_order_confirm", "com.chinaums.mposplugin.activity.fragment.PosRefundOrderConfirmFragment", "LANDSCAPE", "true"},
            {"page_refund_code_input", "com.chinaums.mposplugin.activity.fragment.PosPayRefundInputCodeFragment", "LANDSCAPE", "true"},
            {"page_qr_code_present", "com.chinaums.mposplugin.activity.fragment.QrCodePresentFragment", "LANDSCAPE", "true"}
    };
}
