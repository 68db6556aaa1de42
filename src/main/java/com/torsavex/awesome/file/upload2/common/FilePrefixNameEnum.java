/*
 * Holds the storage key prefixes and classifies a file key by its leading characters, testing the
 * five-letter prefixes before the two-letter ones they begin with.
 */
package com.torsavex.awesome.file.upload2.common;

/**
 * 文件 key 的前缀
 */
public enum FilePrefixNameEnum {
	FILE_GZBDS_ENUM( "gzbds" ),
	FILE_QNBDP_ENUM( "qnbdp" ),
	FILE_QSBDS_ENUM( "qsbds" ),
	FILE_GZ_ENUM( "gz" ),
	FILE_QN_ENUM( "qn" ),
	FILE_QS_ENUM( "qs" );

	private String prefix;

	FilePrefixNameEnum( String prefix ){
		this.prefix = prefix;
	}

	public static String checkPrefixName( String mFileName ){
		String result = "";
		// Five-letter prefixes are checked first so "gzbds…" is not taken as "gz". The name must
		// have at least five characters or substring throws, and "" is returned when nothing
		// matches.
		String checkString = mFileName.substring(0, 5);
		if ( checkString.equals(FILE_QSBDS_ENUM.prefix) ){
			return FILE_QSBDS_ENUM.prefix;
		}
		if ( checkString.equals(FILE_GZBDS_ENUM.prefix) ){
			return FILE_GZBDS_ENUM.prefix;
		}
		if ( checkString.equals(FILE_QNBDP_ENUM.prefix) ){
			return FILE_QNBDP_ENUM.prefix;
		}
		checkString = mFileName.substring(0, 2);
		if ( checkString.equals(FILE_QS_ENUM.prefix) ){
			return FILE_QS_ENUM.prefix;
		}
		if ( checkString.equals(FILE_GZ_ENUM.prefix) ){
			return FILE_GZ_ENUM.prefix;
		}
		if ( checkString.equals(FILE_QN_ENUM.prefix) ){
			return FILE_QN_ENUM.prefix;
		}
		return result;
	}

	public static boolean isPrivate( String mFileName ){
		// True for qsbds, gzbds, qs and gz; qnbdp and qn keys give false.
		String checkString = mFileName.substring(0, 5);
		if ( checkString.equals(FILE_QSBDS_ENUM.prefix) ){
			return true;
		}

		if ( checkString.equals(FILE_GZBDS_ENUM.prefix) ){
			return true;
		}

		checkString = mFileName.substring(0, 2);
		if ( checkString.equals(FILE_QS_ENUM.prefix) ){
			return true;
		}

		if ( checkString.equals(FILE_GZ_ENUM.prefix) ){
			return true;
		}
		return false;
	}

}
