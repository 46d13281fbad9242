// Stand-in for Minecraft 1.8 and Forge, not the game: written from the mod's calls.
package net.minecraft.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockState {

    private final IBlockState baseState;

    public BlockState(Block block, IProperty... properties) {
        baseState = new StateImplementation(block, new HashMap<IProperty, Comparable>());
    }

    public IBlockState func_177621_b() {
        return baseState;
    }

    static class StateImplementation implements IBlockState {

        private final Block block;
        private final Map<IProperty, Comparable> values;

        StateImplementation(Block block, Map<IProperty, Comparable> values) {
            this.block = block;
            this.values = values;
        }

        /**
         * Accepts any property and builds a new state per call, where the game rejects foreign
         * properties and reuses shared states.
         */
        public IBlockState func_177226_a(IProperty property, Comparable value) {
            Map<IProperty, Comparable> changed = new HashMap<IProperty, Comparable>(values);
            changed.put(property, value);
            return new StateImplementation(block, changed);
        }

        public Comparable func_177229_b(IProperty property) {
            return values.get(property);
        }

        public Block func_177230_c() {
            return block;
        }
    }
}
