package com.mobile.base;

public enum Environment {
	// 测试环境
	TEST,

	// 模拟环境
	SIM,
	
	// 存根环境
	STUB,
	
	// 线上环境
	ONLINE;

}
