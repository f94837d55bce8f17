package com.keyboard.common.utilsmodule;

public class AppUtils {

	/** The part of a package name after its last dot: "com.example.theme" gives "theme". */
	public static String getLastPkgName(String pkgName) {
		// A name with no dot comes back whole, since lastIndexOf gives -1.
		return pkgName.substring(pkgName.lastIndexOf('.') + 1);
	}
}
