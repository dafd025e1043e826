/*
 * Tests the mod end to end against the stub game. Each test calls start to run preInit with a
 * settings file and a new player at a chosen food level, and fills slots with put. It then posts a
 * right-click, a use start or client ticks on the event bus, and checks food, stack counts and
 * slot contents. One mod object serves every test and every start within a test, so each start
 * must fully replace the previous settings and player.
 */
package nie.niepokonany.quickeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives the mod as the game does: preInit with a settings file, then events on the bus. */
public class InstantEatTest {

    private static final InstantEat MOD = new InstantEat();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private EntityPlayer player;

    /** Loads the mod with these key=value settings (no file when there are none) for a new player. */
    private File start(int food, String... settings) throws IOException {
        // The folder is fresh per test but the name is fixed, so a later start in the same test
        // with no settings reads the file that an earlier start left.
        File file = new File(folder.getRoot(), "instanteat.cfg");
        if (settings.length > 0) {
            Files.write(file.toPath(), Arrays.asList(settings));
        }
        MOD.preInit(new FMLPreInitializationEvent(file, Side.CLIENT));
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new World();
        // Also set as the client's player, so code reaching the player through Minecraft sees this
        // one.
        player = mc.field_71439_g = new EntityPlayer(mc.field_71441_e);
        player.func_71024_bL().setFoodLevel(food);
        return file;
    }

    private ItemStack put(int slot, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.field_71071_by.func_70299_a(slot, stack);
        return stack;
    }

    private ItemStack slot(int index) {
        return player.field_71071_by.func_70301_a(index);
    }

    private int food() {
        return player.func_71024_bL().getFoodLevel();
    }

    /**
     * post returns true when a handler cancelled the click.
     */
    private boolean click() {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, EnumHand.MAIN_HAND));
    }

    /**
     * Starts a use with a length of 32 ticks and returns the length after the handlers ran, so 32
     * means the mod left it unchanged.
     */
    private int useTicks(Item item) {
        LivingEntityUseItemEvent.Start use = new LivingEntityUseItemEvent.Start(player, new ItemStack(item, 1), 32);
        MinecraftForge.EVENT_BUS.post(use);
        return use.getDuration();
    }

    /**
     * Sets the use key, lets 20 ms of real time pass, then posts the end phase of a client tick.
     */
    private void tick(boolean useKeyHeld) throws InterruptedException {
        Minecraft.func_71410_x().field_71474_y.field_74313_G.setPressed(useKeyHeld);
        Thread.sleep(20);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    @Test
    public void rightClickEatsAtOnce() throws IOException {
        start(10);
        ItemStack bread = put(0, Items.BREAD, 3);
        assertTrue(click());
        // Bread gives 5: 10 + 5 = 15, and one of the three loaves is used.
        assertEquals(15, food());
        assertEquals(2, bread.func_190916_E());
    }

    @Test
    public void cakeIsEatenOnlyWithCakeEating() throws IOException {
        start(0, "cakeEating=true");
        put(0, Items.field_151105_aU, 1);
        assertTrue(click());
        assertEquals(14, food());
        assertTrue(slot(0).func_190926_b());

        start(0, "cakeEating=false");
        put(0, Items.field_151105_aU, 1);
        assertFalse(click());
        assertEquals(0, food());
    }

    @Test
    public void stewLeavesBowlOnlyWhenContainersAreKept() throws IOException {
        start(0, "keepEmptyContainers=true");
        put(0, Items.MUSHROOM_STEW, 1);
        click();
        // The stew's finish returns a bowl, which stays in the slot only when keepEmptyContainers
        // is set.
        assertEquals(Items.field_151054_z, slot(0).func_77973_b());
        assertFalse(slot(0).func_190926_b());

        start(0, "keepEmptyContainers=false");
        put(0, Items.MUSHROOM_STEW, 1);
        click();
        assertTrue(slot(0).func_190926_b());
    }

    @Test
    public void eatingTheLastItemRefillsTheSlotWithTheWholeStackOrOneItem() throws IOException {
        // With the defaults, the last bread empties slot 0 and the whole stack of three apples
        // moves from slot 1 into it, leaving slot 1 empty.
        start(0);
        put(0, Items.BREAD, 1);
        put(1, Items.APPLE, 3);
        click();
        assertEquals(Items.APPLE, slot(0).func_77973_b());
        assertEquals(3, slot(0).func_190916_E());
        assertTrue(slot(1).func_190926_b());

        // With autoRefillOnlyWhenEmpty=false, only one apple moves: slot 0 gets 1 and slot 1 keeps
        // 2.
        start(0, "autoRefillOnlyWhenEmpty=false");
        put(0, Items.BREAD, 1);
        put(1, Items.APPLE, 3);
        click();
        assertEquals(1, slot(0).func_190916_E());
        assertEquals(2, slot(1).func_190916_E());

        // Two breads in slot 0 and one in slot 2: after a loaf is eaten, the refill takes the
        // matching bread from slot 2, and the apples in slot 1 stay at 2.
        put(0, Items.BREAD, 2);
        put(2, Items.BREAD, 1);
        click();
        assertEquals(2, slot(1).func_190916_E());
        assertTrue(slot(2).func_190926_b());
    }

    /**
     * Bread goes in slot 0, an apple in slot 8 (the last hotbar slot) and a golden apple in slot 9
     * (the first slot past the hotbar); after the bread is eaten, the result is what refilled slot
     * 0, or null when nothing did.
     */
    private Item refilledWith(int food, String... settings) throws IOException {
        start(food, settings);
        put(0, Items.BREAD, 1);
        put(8, Items.APPLE, 1);
        put(9, Items.field_151153_ao, 1);
        click();
        return slot(0).func_190926_b() ? null : slot(0).func_77973_b();
    }

    @Test
    public void refillTakesTheHotbarFirstAndOnlyWhatItsSettingsAllow() throws IOException {
        assertEquals(Items.APPLE, refilledWith(18));
        assertEquals(Items.field_151153_ao, refilledWith(0, "autoRefillFromHotbar=false"));
        assertNull(refilledWith(0, "autoRefillFromHotbar=false", "autoRefillFromInventory=false"));
        // With the apple blacklisted, the refill skips slot 8 and takes the golden apple, unless
        // autoRefillForBlacklistedItems is set, as on the next line.
        assertEquals(Items.field_151153_ao, refilledWith(0, "blacklist=minecraft:apple"));
        assertEquals(Items.APPLE, refilledWith(0, "blacklist=minecraft:apple", "autoRefillForBlacklistedItems=true"));
        // The bread raises 18 to the cap of 20, and with autoRefillRequireHunger set, slot 0 is
        // then left empty.
        assertNull(refilledWith(18, "autoRefillRequireHunger=true"));
    }

    @Test
    public void holdingTheUseKeyKeepsEatingUntilItIsReleased() throws Exception {
        // allowEatingWhenFull lets eating go on after food reaches 20 with the first loaves.
        start(0, "allowEatingWhenFull=true", "fastEatingSpeed=1000");
        ItemStack bread = put(0, Items.BREAD, 64);
        click();
        tick(true);
        int left = bread.func_190916_E();
        // The click took one of 64, leaving 63, so fewer than 63 means the held key ate more.
        assertTrue(left < 63);
        tick(false);
        tick(true);
        // After a release, pressing the key again on its own eats nothing.
        assertEquals(left, bread.func_190916_E());
    }

    @Test
    public void switchingToAnotherItemEndsTheHold() throws Exception {
        start(0, "fastEatingSpeed=1000");
        ItemStack bread = put(0, Items.BREAD, 3);
        ItemStack apple = put(1, Items.APPLE, 3);
        click();
        // Selecting slot 1 with the key held ends the hold, and going back to slot 0 does not
        // restart it: only the click's loaf is gone.
        player.field_71071_by.field_70461_c = 1;
        tick(true);
        player.field_71071_by.field_70461_c = 0;
        tick(true);
        assertEquals(2, bread.func_190916_E());
        assertEquals(3, apple.func_190916_E());
    }

    @Test
    public void useOfAnEdibleItemIsCutToOneTick() throws IOException {
        start(20);
        // A full player's apple use is still cut to one tick; the bowl is not food and keeps its
        // 32 ticks.
        assertEquals(1, useTicks(Items.APPLE));
        assertEquals(32, useTicks(Items.field_151054_z));
    }

    @Test
    public void blacklistedFoodIsNeitherEatenNorCancelled() throws IOException {
        // The space after the comma checks that Config's split drops it.
        start(0, "blacklist=minecraft:apple, minecraft:bread");
        put(0, Items.BREAD, 1);
        // Neither cancelled nor shortened, so a blacklisted item falls back to normal eating.
        assertFalse(click());
        assertEquals(0, food());
        assertEquals(32, useTicks(Items.BREAD));
    }

    @Test
    public void fullPlayerEatsOnlyWhenAllowedOrAGoldenApple() throws IOException {
        start(20);
        put(0, Items.APPLE, 1);
        // A full player can't eat a plain apple: the click is not cancelled and the stack keeps
        // its one item.
        assertFalse(click());
        assertEquals(1, slot(0).func_190916_E());

        start(20, "allowEatingWhenFull=true");
        put(0, Items.APPLE, 1);
        assertTrue(click());

        start(20);
        // The stub golden apple is marked edible even when full.
        put(0, Items.field_151153_ao, 1);
        assertTrue(click());
    }

    @Test
    public void settingsComeFromTheFileWhichGetsEveryKey() throws IOException {
        Properties written = new Properties();
        try (Reader in = new FileReader(start(0))) {
            written.load(in);
        }
        // Even when no file existed, load writes all thirteen keys.
        assertEquals(13, written.size());

        // written is reused, so this load merges over the earlier keys; the invalid speed fast
        // comes back as 4.0.
        try (Reader in = new FileReader(start(0, "instantEating=false", "fastEatingSpeed=fast"))) {
            written.load(in);
        }
        assertEquals("4.0", written.getProperty("fastEatingSpeed"));
        put(0, Items.BREAD, 1);
        // With instantEating=false, the click is not cancelled and the player is not fed.
        assertFalse(click());
        assertEquals(0, food());
    }
}
