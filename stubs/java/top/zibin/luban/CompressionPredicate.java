// Stands in for Luban's CompressionPredicate: decides per path whether a picture is compressed.
package top.zibin.luban;

public interface CompressionPredicate {

    /**
     * True to compress the picture at this path, false to hand it back unchanged.
     */
    boolean apply(String path);
}
