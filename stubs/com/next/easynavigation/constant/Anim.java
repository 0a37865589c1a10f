// Stand-in for EasyNavigation 1.0.x (com.next.easynavigation): the tab-switch animation.
package com.next.easynavigation.constant;

public enum Anim {
    /** The selected tab's icon grows in. */
    ZoomIn
}
