// Stand-in for the legacy AdMob SDK (no registry serves it): an ad that answers an AdListener.
package com.google.ads;

public interface Ad {
}
