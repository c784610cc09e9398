/*
 * Error codes for invalid timeline input, grouped by their middle byte: 0x301xx for timeline and
 * action problems, 0x302xx for stage and resource fields, and 0x303xx for id paths.
 */
package com.zenvelor.timeline;

import com.zenvelor.core.IUnProguard;

/**
 *
 * @description 用于Timeline输入异常的错误码、异常信息
 *
 */
public interface TimelineErrorConstant extends IUnProguard{
	int ERROR_CODE_VERSION_ILLEGAL 			= 0x30101;
	int ERROR_CODE_VERSION_NOT_SUPPORT 		= 0x30102;
	int ERROR_CODE_CYCLE_LENGTH_ILLEGAL 	= 0x30103;
	int ERROR_CODE_TIMELINE_TYPE_ILLEGAL	= 0x30104;

	int ERROR_CODE_STAGE_NULL				= 0x30105;

	int ERROR_CODE_STAGE_ID_CONFLICT		= 0x30106;
	int ERROR_CODE_BUILD_TIMELINE_ERROR		= 0x30107;
	int ERROR_CODE_ACTION_ERROR				= 0x30108;
	/**
	 * The values are all distinct but not in declaration order: ACTION_NAME_NULL takes 0x3010a and
	 * ACTION_NULL takes 0x30109.
	 */
	int ERROR_CODE_ACTION_NAME_NULL			= 0x3010a;
	int ERROR_CODE_ACTION_NULL				= 0x30109;
	int ERROR_CODE_ACTION_BASE_ERROR		= 0x3010b;
	int ERROR_CODE_ACTION_ID_CONFLICT		= 0x3010c;
	int ERROR_CODE_ACTION_NOT_FOUND			= 0x3010d;
	int ERROR_CODE_ACTION_NOT_NULL			= 0x3010e;
	int ERROR_CODE_LOCK_ERROR				= 0x3010f;
	int ERROR_CODE_STATE_ERROR				= 0x30110;

	int ERROR_CODE_STAGE_ID_NULL			= 0x30201;
	int ERROR_CODE_RESOURCE_PATH_NULL		= 0x30202;
	int ERROR_CODE_RESOURCE_PATH_ILLEGAL	= 0x30203;
	int ERROR_CODE_RESOURCE_PARSE_ERROR		= 0x30204;
	int ERROR_CODE_RESOURCE_START_POINT_ILLEGAL	= 0x30205;
	int ERROR_CODE_RESOURCE_LENGTH_ILLEGAL	= 0x30206;
	int ERROR_CODE_BASE_NULL				= 0x30207;
	int ERROR_CODE_BASE_ILLEGAL				= 0x30208;
	int ERROR_CODE_GRABBER_NOT_FOUND		= 0x30209;
	int ERROR_CODE_GRABBER_GENERATE_ERROR	= 0x3020a;

	int ERROR_CODE_STAGE_NAME_NULL			= 0x3020b;
	int ERROR_CODE_STAGE_NOT_FOUND			= 0x3020d;
	int ERROR_CODE_STAGE_NO_TIMELINE		= 0x3020e;

	int ERROR_CODE_ID_PATH_ILLEGAL			= 0x30301;

	/**
	 * This code lies outside the 0x30000 range of the others; AbstractStage.parseResource throws
	 * the same value written in decimal, 131596.
	 */
	int ERROR_CODE_RESOURCE_ILLEGAL			= 0x2020c;
}
