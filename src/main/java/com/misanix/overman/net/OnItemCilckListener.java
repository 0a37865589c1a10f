/*
 * Callback that hands an implementer the index of the item that was clicked.
 */
package com.misanix.overman.net;

public interface OnItemCilckListener {

    void setOnItemCilckListener(int position);
}
