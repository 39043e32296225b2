package com.facebook.share.model;

/**
 * Stand-in for Facebook's link content, named only as the kind of content ShareDialog can show.
 */
public class ShareLinkContent {
}
