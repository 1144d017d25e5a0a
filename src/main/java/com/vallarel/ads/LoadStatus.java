package com.vallarel.ads;

/**
 * Declaration order sets ordinal(): START 0, XML 1, IMAGE 2, END 3.
 */
public enum LoadStatus {
	START,
	XML,
	IMAGE,
	END // error or end
}
