/*
 * Primitive constants copy javax.lang.model TypeKind names for byName, and reordering changes the
 * compared ordinals.
 */
package android.dev.compiler;

/**
 * The field types that LinkQueryProcessor supports; it compares their ordinals.
 */
public enum TypeKind {
    BOOLEAN, BYTE, SHORT, INT, LONG, CHAR, FLOAT, DOUBLE, STRING,
    BOOLEAN_ARRAY, INT_ARRAY, LONG_ARRAY, CHAR_ARRAY, FLOAT_ARRAY, DOUBLE_ARRAY, STRING_ARRAY,
    STRING_LIST, PARCELABLE_LIST, PARCELABLE, SERIALIZABLE
}
