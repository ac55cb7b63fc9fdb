/*
 * Stateless RxJava Function6, shared through INSTANCE, that casts its six arguments to List. It
 * wraps them in the same order in a new DataWrapper; an argument that is not a List fails the
 * cast.
 */
package play.plustv.entertainment.activities;

import io.reactivex.functions.Function6;

import java.util.List;

import play.plustv.entertainment.model.DataWrapper;

public final class SixListCombiner implements Function6 {
    public static final SixListCombiner INSTANCE = new SixListCombiner();

    private SixListCombiner() {}

    @Override
    public final Object apply(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        return new DataWrapper((List)p1, (List)p2, (List)p3, (List)p4, (List)p5, (List)p6);
    }
}
