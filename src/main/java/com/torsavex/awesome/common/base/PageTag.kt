package com.torsavex.awesome.common.base

/**
 * 标记该类为一个页面
 */
interface PageTag
