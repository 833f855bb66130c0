// Stand-in for the Umeng share SDK, which no registry serves: an outside service, replaced by a plain
// stand-in that hands nothing to any platform and reports each share back as done.
package com.umeng.socialize.bean;

/**
 * The SDK's enum lists many more platforms than these two.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
