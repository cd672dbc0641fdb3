package unnamed;

/**
 * Two-argument function over a w.l.c.j.f state. Mode 0 calls d on w.l.c.n.b.a.b with target's
 * g.this$0 and returns a's result for other and the state. Mode 1 first calls dispose on the
 * state's a_5. Only after that does it return d's result for other, the state and w.l.c.j.d.a.
 */
public final class DisposeAction
extends m.g0.c.l
implements m.g0.b.p {
   public final int mode;
   public final Object target;
   public final Object other;

   @Override
   public final Object t(Object object, Object object2) {
      switch (this.mode) {
         case 0: {
            w.l.c.j.f state = (w.l.c.j.f)object;
            w.l.c.n.b.a.b.d(((w.l.c.n.b.j)this.target).g.this$0);
            return ((w.l.a.b.a_2) null).a((w.l.a.b.a_2)this.other, state, null, 1);
         }
         case 1: {
            w.l.c.j.f state = (w.l.c.j.f)object;
            state.a_5.dispose();
            return ((w.l.a.b.a_2) null).d((w.l.a.b.a_2)this.other, state, w.l.c.j.d.a, null, 2);
         }
      }
      throw null;
   }

   public DisposeAction(int n, Object object, Object object2) {
      super(2);
      this.mode = n;
      this.target = object;
      this.other = object2;
   }
}
