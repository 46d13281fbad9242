/*
 * Constants shared across the mod: identifiers, the NBT tag keys the recipes read and write, and
 * per-gem tables of lore text, numeric values and attribute names. GEM_LORE, GEM_VALUES and
 * GEM_ATTR are filled by static blocks when the class loads. Their keys are the gem name strings,
 * so a gem name from elsewhere can be looked up directly. The maps are final references only, and
 * their contents can still be changed by any caller.
 */
package com.torrorix.cwm.lib;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;

public class RefValues {

	public static final String MOD_ID = "cwm";
	public static final String NAME = "Custom Weapons Mod";
	public static final String VERSION = "1.8-1.2.1";

	public static final String CLIENT_PROXY = "com.torrorix.cwm.ClientProxy";
	public static final String SERVER_SIDE = "com.torrorix.cwm.CommonProxy";

	// Gems
	public static final String RUBY = "ruby";
	public static final String ALEXANDRITE = "alexandrite";
	public static final String AQUAMARINE = "aquamarine";
	public static final String OPAL = "opal";
	public static final String SAPPHIRE = "sapphire";
	public static final String SPINEL = "spinel";
	public static final String TOPAZ = "topaz";

	/**
	 * Holds seven names; diamond and emerald are not included, although GEM_LORE and GEM_VALUES
	 * also have entries for them.
	 */
	public static final List<String> GEM_NAMES = Arrays.asList(new String[] { RUBY, ALEXANDRITE, AQUAMARINE, OPAL,
			SAPPHIRE, SPINEL, TOPAZ });

	public static final String DIAMOND = "diamond";
	public static final String EMERALD = "emerald";

	/**
	 * One lore line per gem, with nine keys: the seven GEM_NAMES plus diamond and emerald.
	 */
	public static final Map<String, String> GEM_LORE = new HashMap<String, String>();
	static {
		GEM_LORE.put(EMERALD, "May your posion kill all your foes");
		GEM_LORE.put(DIAMOND, "With great lightning comes great...");
		GEM_LORE.put(RUBY, "The blood red may come in handy in a fight");
		GEM_LORE.put(ALEXANDRITE, "Asorb everything in the green glow");
		GEM_LORE.put(AQUAMARINE, "May the aqua gods guide your path");
		GEM_LORE.put(OPAL, "Hide in the opal's reflections");
		GEM_LORE.put(SAPPHIRE, "Chill the earth with this gem");
		GEM_LORE.put(SPINEL, "Beware, this \"fake\" gem may do more bad than good");
		GEM_LORE.put(TOPAZ, "Enemies shall never catch the one who wields this gem");
	}

	/**
	 * A double for each of the same nine keys. SPINEL at 25.0 is the largest and TOPAZ at 0.125
	 * the smallest.
	 */
	public static final Map<String, Double> GEM_VALUES = new HashMap<String, Double>();
	static {
		GEM_VALUES.put(EMERALD, 12.5);
		GEM_VALUES.put(DIAMOND, 12.5);
		GEM_VALUES.put(RUBY, 1.00);
		GEM_VALUES.put(ALEXANDRITE, 6.25);
		GEM_VALUES.put(AQUAMARINE, 1.00);
		GEM_VALUES.put(OPAL, 1.00);
		GEM_VALUES.put(SAPPHIRE, 12.5);
		GEM_VALUES.put(SPINEL, 25.00);
		GEM_VALUES.put(TOPAZ, 0.125);
	}

	/**
	 * Maps a gem to a map from item class to attribute name. Only ruby, sapphire and topaz have
	 * entries, so lookups for any other gem return null. Ruby also returns null for classes other
	 * than the four it lists.
	 */
	public static final Map<String, Map<Class, String>> GEM_ATTR = new HashMap<String, Map<Class, String>>();
	static {
		Map<Class, String> ruby = new HashMap<Class, String>();
		ruby.put(ItemArmor.class, "generic.maxHealth");
		ruby.put(ItemTool.class, "generic.attackDamage");
		ruby.put(ItemSword.class, "generic.attackDamage");
		ruby.put(ItemBow.class, "generic.attackDamage");
		Map<Class, String> sapphire = new HashMap<Class, String>();
		sapphire.put(ItemArmor.class, "generic.knockbackResistance");
		Map<Class, String> topaz = new HashMap<Class, String>();
		topaz.put(ItemArmor.class, "generic.movementSpeed");

		GEM_ATTR.put(RUBY, ruby);
		GEM_ATTR.put(SAPPHIRE, sapphire);
		GEM_ATTR.put(TOPAZ, topaz);
	}

	// Gemstone
	public static final String GEMSTONE = "Gemstone";
	/**
	 * Key of the boolean tag that the recipes treat as the identified flag.
	 */
	public static final String IDENTIFY = "Identified";
	public static final String SHARD = "Shard";
	public static final int GEM_PER_CHUNK = 3;
	/**
	 * Integer division by the seven GEM_NAMES: 64 / 7 gives 9, and the remainder is dropped.
	 */
	public static final int GEM_LEVEL_HEIGHT = 64 / GEM_NAMES.size();

	// Totem
	public static final String TOTEM = "totem";
	/**
	 * Key under which TotemRecipes reads an item's affinity string and compares it with a totem's.
	 */
	public static final String AFFINITY = "cwmAffinity";
	public static final String AFFINITY_EXP = "cwmAffinityExp";
	public static final String AFFINITY_LEVEL = "cwmAffinityLevel";

	// Slots
	public static final String SLOTS = "cwmSlots";
	/**
	 * The identify recipe rolls from 0 to 2 slots with its own literal, so it does not read this
	 * constant.
	 */
	public static final int MAX_SLOTS = 2;

	// identifyScroll
	public static final String IDENTIFY_SCROLL = "identifyScroll";

}
