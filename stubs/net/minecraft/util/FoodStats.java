package net.minecraft.util;

/** Stand-in for the game: a player's food level (0-20) and saturation. */
public class FoodStats {

    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /** Adds the food, and twice its product with the modifier as saturation, which never passes the level. */
    public void func_75122_a(int food, float saturationModifier) {
        foodLevel = Math.min(foodLevel + food, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
    }

    public boolean func_75121_c() {
        return foodLevel < 20;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getSaturationLevel() {
        return saturationLevel;
    }
}
