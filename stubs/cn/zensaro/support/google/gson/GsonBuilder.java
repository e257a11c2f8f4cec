// Stand-in for Gson's GsonBuilder as relocated into the IM SDK (not served by any registry): only the options the SDK uses.
package cn.zensaro.support.google.gson;

public final class GsonBuilder {

    private boolean exposedOnly;

    public GsonBuilder excludeFieldsWithoutExposeAnnotation() {
        exposedOnly = true;
        return this;
    }

    public Gson create() {
        return new Gson(exposedOnly);
    }
}
