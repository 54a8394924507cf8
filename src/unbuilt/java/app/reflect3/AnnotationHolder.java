/*
 * Wraps one Annotation as a model.ValueElement; ElementBase keeps the owner, and the annotation is
 * stored exactly as given.
 */
package app.reflect3;

import java.lang.annotation.Annotation;

public final class AnnotationHolder extends ElementBase implements model.ValueElement {

    public final Annotation annotationValue;

    public AnnotationHolder(core.OwnerRef owner, Annotation annotation) {
        super(owner);
        this.annotationValue = annotation;
    }
}
