/*
 * Shows an owner's annotations as an Annotations collection and resolves each one lazily through a
 * memoized function from the context's storage. `findAnnotation` resolves the owner's own
 * annotation first and falls back to a mapped one when that is absent or resolves to null.
 * Iteration chains the resolved annotations with the mapped special annotation and drops nulls.
 */
package app.annotations

import androidx.compose.ui.platform.u4e28i1u4e281u4e28LL_2

import annotationmodel.AnnotationInfo
import annotationmodel.Annotations

import builtins.KnownNames

import kotlin.collections.ILu4e28u4e28l_2
import kotlin.collections.LlLI1

import lookup.AnnotationLookup

import mapping.AnnotationMapper

import names.QualifiedName

import owners.AnnotationOwner

import app.text.layout.ViewStateHolder

import sequences.ElementFilters
import sequences.FilteringIterator
import sequences.ItemSequence
import sequences.SequenceOps

class LazyAnnotations(
    val context: ViewStateHolder,
    val annotationOwner: AnnotationOwner,
    val fromJava: Boolean
) : Annotations {
    // Memoized mapping from the owner's annotations to resolved ones
    val resolvedAnnotations =
        (context.components as ResolverComponents).storage.createMemoizedFunction(u4e28i1u4e281u4e28LL_2(this, 26))

    /**
     * Delegates to AnnotationLookup, which receives this collection itself.
     */
    override fun hasAnnotation(fqName: QualifiedName): Boolean =
        AnnotationLookup.hasAnnotation(this, fqName)

    override fun findAnnotation(fqName: QualifiedName): AnnotationInfo? {
        return annotationOwner.findAnnotation(fqName)?.let {
            resolvedAnnotations(it)
        } ?: AnnotationMapper.findMapped(fqName, annotationOwner, context)
    }

    /**
     * Only the owner's own annotations are checked here, not the mapped special one the iterator
     * may add.
     */
    override fun isEmpty(): Boolean = annotationOwner.annotations.isEmpty()

    // Resolved annotations of the owner followed by the mapped special annotation, nulls filtered out
    override fun iterator(): Iterator<AnnotationInfo> =
        FilteringIterator(
            SequenceOps.filter(
                SequenceOps.flatten(
                    ILu4e28u4e28l_2.I丨(
                        arrayOf<ItemSequence<*>>(
                            SequenceOps.map(
                                LlLI1.i丨1I1I1l(annotationOwner.annotations),
                                resolvedAnnotations
                            ),
                            ILu4e28u4e28l_2.I丨(
                                arrayOf<Any?>(
                                    AnnotationMapper.findMapped(
                                        KnownNames.specialAnnotation, annotationOwner, context
                                    )
                                )
                            )
                        )
                    )
                ),
                ElementFilters.NON_NULL
            )
        )
}
