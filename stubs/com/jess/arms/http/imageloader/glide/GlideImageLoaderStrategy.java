// Stand-in for MVPArms (not served): the image-loading strategy the app configures. The app loads its
// images with Glide directly and calls nothing on the strategy, so it has no members.
package com.jess.arms.http.imageloader.glide;

public class GlideImageLoaderStrategy {
}
