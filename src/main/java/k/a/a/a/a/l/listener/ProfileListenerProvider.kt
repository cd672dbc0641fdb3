/*
 * Marks items that accept a ProfileActionListener through apply.
 */
package k.a.a.a.a.l.listener

import app.base.screen.decor.DecorUpdater

interface ProfileListenerProvider : DecorUpdater<ProfileActionListener>
