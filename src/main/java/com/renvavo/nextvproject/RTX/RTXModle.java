/*
 * Pairs a DNS name with its URL as public fields, null until set.
 */
package com.renvavo.nextvproject.RTX;

public class RTXModle {
    public String DNSName;
    public String DNSUrl;
}
