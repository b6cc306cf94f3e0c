// Stand-in for Banner's OnBannerClickListener: hears a click on the banner, with the shown
// image's position counted from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {

    void OnBannerClick(int position);
}
