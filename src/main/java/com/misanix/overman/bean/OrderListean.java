package com.misanix.overman.bean;

/**
 * One page of the master's orders of one status, with the total count: the same shape as the
 * awaiting-service page.
 */
public class OrderListean extends JieDanBean {
}
