package unnamed;

/**
 * Two-argument function over a w.l.c.j.a state. Mode 0 calls d on w.l.c.n.b.a.b with target's
 * g.this$0, then returns a's result for other and the state. Mode 1 acts on the reason carried by
 * the second argument, then returns d's result for other, the state and w.l.c.j.e.a. Other modes
 * throw NullPointerException.
 */
public final class CancellationAction
extends m.g0.c.l
implements m.g0.b.p {
   public final int mode;
   public final Object target;
   public final Object other;

   @Override
   public final Object t(Object object, Object object2) {
      switch (this.mode) {
         case 0: {
            w.l.c.j.a state = (w.l.c.j.a)object;
            w.l.c.n.b.a.b.d(((w.l.c.n.b.q)this.target).g.this$0);
            return ((w.l.a.b.a_2) null).a((w.l.a.b.a_2)this.other, state, null, 1);
         }
         case 1: {
            w.l.c.j.a state = (w.l.c.j.a)object;
            w.l.c.b.a.a_2 event = (w.l.c.b.a.a_2)object2;
            w.l.c.c.a reason = event.a_5;
            // A w.l.c.c.a.c_2.b reason hands its a_5 to b on the state's inner object. When
            // m.g0.c.j.a returns true for the reason and w.l.c.c.a.c_2.a_2.a, cancel is called
            // instead. Any other reason changes nothing before the result is built.
            if (reason instanceof w.l.c.c.a.c_2.b) {
                state.a_5.a_5.b(((w.l.c.c.a.c_2.b)reason).a_5);
            } else if (m.g0.c.j.a(reason, w.l.c.c.a.c_2.a_2.a)) {
                state.a_5.a_5.cancel();
            }
            return ((w.l.a.b.a_2) null).d((w.l.a.b.a_2)this.other, state, w.l.c.j.e.a, null, 2);
         }
      }
      throw null;
   }

   public CancellationAction(int n2, Object object, Object object2) {
      super(2);
      this.mode = n2;
      this.target = object;
      this.other = object2;
   }
}
