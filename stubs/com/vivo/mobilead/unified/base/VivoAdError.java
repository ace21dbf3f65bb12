// Stand-in for vivo's ad SDK: the error that a failed init reports.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
}
