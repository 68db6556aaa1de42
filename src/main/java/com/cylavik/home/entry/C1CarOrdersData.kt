/*
 * Models a car order as a tree of nested data classes, with every property nullable and defaulting
 * to null, so any subset of fields can be supplied. Each class implements Serializable, so the
 * whole tree serializes together, and a nested class added without it would make serializing the
 * root fail.
 */
package com.cylavik.home.entry

import java.io.Serializable

data class C1CarOrdersData(
    val titleArea: TitleArea? = null,
    val statusArea: StatusArea? = null,
    val reserveArea: ReserveArea? = null,
    val carBasicArea: CarBasicArea? = null,
    val optionArea: OptionArea? = null,
    val trackingInfo: String? = null,
    val moreJumpUrl: String? = null,
    val jumpUrl: String? = null,
): Serializable {
    /**
     * Both the list and its elements may be null, so readers must handle each level separately.
     */
    data class TitleArea(
        val title: String? = null,
        val icons: List<String?>? = null,
        val countDownSeconds: Long? = null
    ): Serializable

    data class StatusArea(
        val statusText: String? = null,
        val action: Action? = null
    ): Serializable

    data class Action(
        val actionText: String? = null,
        val actionUrl: String? = null
    ): Serializable

    data class ReserveArea(
        val reserveTime: String? = null,
        val reserveAddress: String? = null,
        val brandImgUrl: String? = null,
        val carTitle: String? = null,
        val carTitleTag: List<CarTitleTag?>? = null,
        val jumpUrl: String? = null
    ): Serializable

    /**
     * Shares CarTitleTag with ReserveArea, so a change to that class affects both areas.
     */
    data class CarBasicArea(
        val clueId: Long? = null,
        val pictureUrl: String? = null,
        val title: String? = null,
        val price: Price? = null,
        val titleTag: List<CarTitleTag?>? = null
    ): Serializable

    /**
     * Every price part, including value, is kept as a String.
     */
    data class Price(
        val priceString: String? = null,
        val value: String? = null,
        val unit: String? = null,
        val pricePrefix: String? = null
    ): Serializable

    data class CarTitleTag(
        val id: Int? = null,
        val icon: String? = null
    ): Serializable

    data class OptionArea(
        val optionText: String? = null,
        val optionUrl: String? = null
    ): Serializable
}
