/*
 * Checks that the home bonuses block, at 20 of 200 UAH, opens a dialog listing the week's bonus
 * stages.
 */
package start

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelveTixFromStartTest {
    private val app = StartedApp()

    @After
    fun tearDown() = app.stop()

    @Test
    fun theHomeBonusesBlockOpensTheWeeksBonusStages() {
        app.start().logIn()
        app.waitFor("[tvBonusInfo] 20 / 200 UAH")
        app.tap("clHomeBonusesContainer")
        // the replacement's city bonuses: 200, 500, 900 UAH for 20, 40, 60 orders
        val dialog = app.waitFor("[tvSubtitle] Week")
        // The stages are matched as one block of screen text, so their order and nesting are
        // checked as well as their values.
        assertTrue(dialog, dialog.contains("[title_text] 200 UAH\n  [amount_text] 20 orders\n  [title_text] 500 UAH\n" +
            "  [amount_text] 40 orders\n  [title_text] 900 UAH\n  [amount_text] 60 orders"))
    }
}
