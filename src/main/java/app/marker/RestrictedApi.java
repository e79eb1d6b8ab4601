package app.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import meta.AnnotationTarget;
import meta.KotlinRetention;
import meta.KotlinTarget;
import meta.MustBeDocumented;
import meta.RetentionMode;
import stdlib.Deprecated;
import stdlib.SinceKotlin;

/**
 * CLASS retention keeps this in class files but not for reflection at runtime, matching Kotlin
 * BINARY. The Kotlin targets also cover accessors and type aliases, which have no Java equivalent.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE, ElementType.ANNOTATION_TYPE})
@MustBeDocumented
@KotlinRetention(RetentionMode.BINARY)
@KotlinTarget(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.TYPEALIAS})
@Deprecated(level = Deprecated.DeprecationLevel.ERROR)
@SinceKotlin(version = "1.8")
public @interface RestrictedApi {
}
